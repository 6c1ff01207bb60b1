/*
 * Reads the required int "position" out of a Bundle into a map-backed holder and throws
 * IllegalArgumentException when the key is absent, since there is no default. getPosition unboxes
 * the stored Integer, and equals, hashCode and toString are built on that one value.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AddPreviousStudyFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static AddPreviousStudyFragmentArgs fromBundle(Bundle bundle) {
    AddPreviousStudyFragmentArgs __result = new AddPreviousStudyFragmentArgs();
    bundle.setClassLoader(AddPreviousStudyFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("position")) {
      int position;
      // getInt never yields null; a key that is present with a non-int value reads as 0.
      position = bundle.getInt("position");
      __result.arguments.put("position", position);
    } else {
      throw new IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getPosition() {
    return (int) arguments.get("position");
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AddPreviousStudyFragmentArgs that = (AddPreviousStudyFragmentArgs) object;
    if (arguments.containsKey("position") != that.arguments.containsKey("position")) {
      return false;
    }
    if (getPosition() != that.getPosition()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For example, position 4 gives 31 * 1 + 4 = 35.
    result = 31 * result + getPosition();
    return result;
  }

  @Override
  public String toString() {
    return "AddPreviousStudyFragmentArgs{"
        + "position=" + getPosition()
        + "}";
  }
}
