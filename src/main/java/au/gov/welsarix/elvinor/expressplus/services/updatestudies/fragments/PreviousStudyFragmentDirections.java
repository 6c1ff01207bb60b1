/*
 * Builds the navigation action that carries an int "position" argument and pairs it with an action
 * id from the R resources. toAddPreviousStudy wraps the value in a
 * PreviousStudyToAddPreviousStudy. Its getArguments writes the value into a fresh Bundle under the
 * same "position" key that AddPreviousStudyFragmentArgs.fromBundle requires. Equality and hashing
 * cover both the position and the action id.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import au.gov.welsarix.centrelinkexpressplus.R;

import java.util.HashMap;

public class PreviousStudyFragmentDirections {
  public static PreviousStudyToAddPreviousStudy toAddPreviousStudy(int position) {
    return new PreviousStudyToAddPreviousStudy(position);
  }

  /**
   * The constructor always puts "position", so the map is never empty for instances built through
   * it.
   */
  public static class PreviousStudyToAddPreviousStudy implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public PreviousStudyToAddPreviousStudy(int position) {
      this.arguments.put("position", position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is made on every call, so changes a caller makes to one returned bundle do
      // not reach the map or later bundles.
      Bundle __result = new Bundle();
      if (arguments.containsKey("position")) {
        int position;
        position = (int) arguments.get("position");
        __result.putInt("position", position);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.previous_study_to_add_previous_study;
    }

    @SuppressWarnings("unchecked")
    public int getPosition() {
      return (int) arguments.get("position");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      PreviousStudyToAddPreviousStudy that = (PreviousStudyToAddPreviousStudy) object;
      if (arguments.containsKey("position") != that.arguments.containsKey("position")) {
        return false;
      }
      if (getPosition() != that.getPosition()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getPosition();
      // For position 2 this is 31 * (31 + 2) + actionId, that is 1023 plus the action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "PreviousStudyToAddPreviousStudy(actionId=" + getActionId() + "){"
          + "position=" + getPosition()
          + "}";
    }
  }
}
