/*
 * Reads the receipt screen's three arguments out of a navigation Bundle into a map, and exposes
 * them through typed getters. fromBundle requires reviewId, reviewGuid and isHistorical to be
 * present. It throws IllegalArgumentException when any of them is missing, or when either string
 * is null. HistoricalAssessmentsDirections.getArguments writes these same keys, and it always
 * includes isHistorical.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class UpdateStudyReceiptFragmentArgs implements NavArgs {
  /**
   * Filled only by fromBundle. An instance from the no-arg constructor has no entries, so
   * getIsHistorical on it throws NullPointerException when unboxing.
   */
  public final HashMap values = new HashMap();

  public UpdateStudyReceiptFragmentArgs() {
  }

  public static UpdateStudyReceiptFragmentArgs fromBundle(Bundle bundle) {
    UpdateStudyReceiptFragmentArgs __result = new UpdateStudyReceiptFragmentArgs();
    // Sets the bundle's class loader to the app's loader before reading, so values of app classes
    // in the bundle can be restored.
    bundle.setClassLoader(UpdateStudyReceiptFragmentArgs.class.getClassLoader());
    // A missing key and a key present with a null value both throw, but with different messages.
    if (bundle.containsKey("reviewId")) {
      String reviewId;
      reviewId = bundle.getString("reviewId");
      if (reviewId == null) {
        throw new IllegalArgumentException("Argument \"reviewId\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("reviewId", reviewId);
    } else {
      throw new IllegalArgumentException("Required argument \"reviewId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("reviewGuid")) {
      String reviewGuid;
      reviewGuid = bundle.getString("reviewGuid");
      if (reviewGuid == null) {
        throw new IllegalArgumentException("Argument \"reviewGuid\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("reviewGuid", reviewGuid);
    } else {
      throw new IllegalArgumentException("Required argument \"reviewGuid\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isHistorical")) {
      boolean isHistorical;
      // The key is known to exist here, so getBoolean's false default is never used.
      isHistorical = bundle.getBoolean("isHistorical");
      __result.values.put("isHistorical", isHistorical);
    } else {
      throw new IllegalArgumentException("Required argument \"isHistorical\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public boolean getIsHistorical() {
    // Casting to boolean unboxes the stored Boolean, so a missing entry throws rather than
    // returning false.
    return (boolean) values.get("isHistorical");
  }

  public String getReviewGuid() {
    return (String) values.get("reviewGuid");
  }

  public String getReviewId() {
    return (String) values.get("reviewId");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    UpdateStudyReceiptFragmentArgs that = (UpdateStudyReceiptFragmentArgs) object;
    // Compares key presence and then value for each argument in turn; any mismatch returns false.
    if (values.containsKey("reviewId") != that.values.containsKey("reviewId")) {
      return false;
    }
    if (getReviewId() != null ? !getReviewId().equals(that.getReviewId()) : that.getReviewId() != null) {
      return false;
    }
    if (values.containsKey("reviewGuid") != that.values.containsKey("reviewGuid")) {
      return false;
    }
    if (getReviewGuid() != null ? !getReviewGuid().equals(that.getReviewGuid()) : that.getReviewGuid() != null) {
      return false;
    }
    if (values.containsKey("isHistorical") != that.values.containsKey("isHistorical")) {
      return false;
    }
    if (getIsHistorical() != that.getIsHistorical()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // For example, with reviewId hash a, reviewGuid hash b and isHistorical true, the result is
    // ((31 + a) * 31 + b) * 31 + 1.
    int result = 1;
    result = 31 * result + (getReviewId() != null ? getReviewId().hashCode() : 0);
    result = 31 * result + (getReviewGuid() != null ? getReviewGuid().hashCode() : 0);
    result = 31 * result + (getIsHistorical() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "UpdateStudyReceiptFragmentArgs{"
        + "reviewId=" + getReviewId()
        + ", reviewGuid=" + getReviewGuid()
        + ", isHistorical=" + getIsHistorical()
        + "}";
  }
}
