/*
 * Builds the navigation action from the historical assessments screen to the receipt. It carries
 * reviewId and reviewGuid, and an isHistorical flag that reads as true when no value has been put
 * for it. The constructor rejects null ids. getArguments turns the map into a Bundle under the
 * same keys that UpdateStudyReceiptFragmentArgs.fromBundle requires. Because isHistorical is
 * always written, that required key is never missing from a bundle built here.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import au.gov.welsarix.centrelinkexpressplus.R;

import java.util.HashMap;

public class HistoricalAssessmentsDirections {
  /**
   * Throws IllegalArgumentException when either id is null, so a returned object always holds
   * both.
   */
  public static HistoricalAssessmentsToReceipt toReceipt(String reviewId,
      String reviewGuid) {
    return new HistoricalAssessmentsToReceipt(reviewId, reviewGuid);
  }

  public static class HistoricalAssessmentsToReceipt implements NavDirections {
    /**
     * Raw map keyed by argument name. It is public, so other code can add entries such as
     * isHistorical before getArguments is called.
     */
    public final HashMap values = new HashMap();

    private HistoricalAssessmentsToReceipt(String reviewId, String reviewGuid) {
      if (reviewId == null) {
        throw new IllegalArgumentException("Argument \"reviewId\" is marked as non-null but was passed a null value.");
      }
      this.values.put("reviewId", reviewId);
      if (reviewGuid == null) {
        throw new IllegalArgumentException("Argument \"reviewGuid\" is marked as non-null but was passed a null value.");
      }
      this.values.put("reviewGuid", reviewGuid);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (values.containsKey("reviewId")) {
        String reviewId = (String) values.get("reviewId");
        __result.putString("reviewId", reviewId);
      }
      if (values.containsKey("reviewGuid")) {
        String reviewGuid = (String) values.get("reviewGuid");
        __result.putString("reviewGuid", reviewGuid);
      }
      // When no isHistorical entry exists, true is written. The bundle therefore always carries
      // the key, which the receipt screen's fromBundle would otherwise reject.
      if (values.containsKey("isHistorical")) {
        boolean isHistorical = (boolean) values.get("isHistorical");
        __result.putBoolean("isHistorical", isHistorical);
      } else {
        __result.putBoolean("isHistorical", true);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.historical_assessments_to_receipt;
    }

    public boolean getIsHistorical() {
      // Uses the same true default as getArguments, so the getter and the bundle agree.
      return values.containsKey("isHistorical") ? (boolean) values.get("isHistorical") : true;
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
      HistoricalAssessmentsToReceipt that = (HistoricalAssessmentsToReceipt) object;
      // Key presence is compared as well as value, so an absent entry and an entry mapped to null
      // count as different.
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
      // One instance with isHistorical stored as true and one with no entry compare unequal here,
      // even though both getters return true.
      if (values.containsKey("isHistorical") != that.values.containsKey("isHistorical")) {
        return false;
      }
      if (getIsHistorical() != that.getIsHistorical()) {
        return false;
      }
      // The action id is part of equality, so two directions with the same arguments but different
      // actions differ.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Standard 31-multiplier hash over the getter values. Key presence is not hashed, which
      // keeps it consistent with equals, since equal objects have equal getters.
      result = 31 * result + (getReviewId() != null ? getReviewId().hashCode() : 0);
      result = 31 * result + (getReviewGuid() != null ? getReviewGuid().hashCode() : 0);
      result = 31 * result + (getIsHistorical() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "HistoricalAssessmentsToReceipt(actionId=" + getActionId() + "){"
          + "reviewId=" + getReviewId()
          + ", reviewGuid=" + getReviewGuid()
          + ", isHistorical=" + getIsHistorical()
          + "}";
    }
  }
}
