/*
 * Reads an optional assessments argument from a navigation Bundle. When the key is absent it
 * stores null instead of throwing, so getAssessments may return null. After fromBundle the map
 * always has an "assessments" entry. equals compares that entry's presence, which makes an
 * instance from fromBundle differ from a fresh empty one even when both hold no value.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import au.gov.welsarix.elvinor.expressplus.services.updatestudies.model.HistoricalAssessmentsResponse;

import java.io.Serializable;
import java.util.HashMap;

public class HistoricalAssessmentListFragmentArgs implements NavArgs {
  public final HashMap values = new HashMap();

  public HistoricalAssessmentListFragmentArgs() {
  }

  public static HistoricalAssessmentListFragmentArgs fromBundle(Bundle bundle) {
    HistoricalAssessmentListFragmentArgs __result = new HistoricalAssessmentListFragmentArgs();
    bundle.setClassLoader(HistoricalAssessmentListFragmentArgs.class.getClassLoader());
    // Both an absent key and a key present with a null value end up with null stored.
    if (bundle.containsKey("assessments")) {
      HistoricalAssessmentsResponse assessments;
      // A check on the class, not the value: for HistoricalAssessmentsResponse it either always
      // passes or always throws.
      if (Parcelable.class.isAssignableFrom(HistoricalAssessmentsResponse.class) || Serializable.class.isAssignableFrom(HistoricalAssessmentsResponse.class)) {
        assessments = (HistoricalAssessmentsResponse) bundle.get("assessments");
      } else {
        throw new UnsupportedOperationException(HistoricalAssessmentsResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.values.put("assessments", assessments);
    } else {
      // Null is stored explicitly, so containsKey is true and this instance is not equal to a
      // default-constructed one.
      __result.values.put("assessments", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public HistoricalAssessmentsResponse getAssessments() {
    // May be null, as described in fromBundle; callers need to handle that.
    return (HistoricalAssessmentsResponse) values.get("assessments");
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
    HistoricalAssessmentListFragmentArgs that = (HistoricalAssessmentListFragmentArgs) object;
    if (values.containsKey("assessments") != that.values.containsKey("assessments")) {
      return false;
    }
    if (getAssessments() != null ? !getAssessments().equals(that.getAssessments()) : that.getAssessments() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A null response gives 31 * 1 + 0 = 31.
    result = 31 * result + (getAssessments() != null ? getAssessments().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "HistoricalAssessmentListFragmentArgs{"
        + "assessments=" + getAssessments()
        + "}";
  }
}
