/*
 * Turns the required "names" string array in a Bundle into a map-backed argument holder and
 * exposes it through getNames. fromBundle is the only place that fills the map. It rejects both a
 * missing key and a null array with IllegalArgumentException, so a holder it returns always
 * carries a non-null array. equals, hashCode and toString all derive from that single entry.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.Arrays;
import java.util.HashMap;

public class AddCourseSelectCampusesFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static AddCourseSelectCampusesFragmentArgs fromBundle(Bundle bundle) {
    AddCourseSelectCampusesFragmentArgs __result = new AddCourseSelectCampusesFragmentArgs();
    bundle.setClassLoader(AddCourseSelectCampusesFragmentArgs.class.getClassLoader());
    // A key that is present but mapped to null passes containsKey, and the null check below
    // catches it instead.
    if (bundle.containsKey("names")) {
      String[] names;
      names = bundle.getStringArray("names");
      if (names == null) {
        throw new IllegalArgumentException("Argument \"names\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("names", names);
    } else {
      throw new IllegalArgumentException("Required argument \"names\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

    @SuppressWarnings("unchecked")
  public String[] getNames() {
    return (String[]) arguments.get("names");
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
    AddCourseSelectCampusesFragmentArgs that = (AddCourseSelectCampusesFragmentArgs) object;
    // Key presence is compared first, so a holder lacking the entry never equals one that has it.
    if (arguments.containsKey("names") != that.arguments.containsKey("names")) {
      return false;
    }
    if (getNames() != null ? !getNames().equals(that.getNames()) : that.getNames() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Arrays.hashCode hashes element by element, so the result depends on the strings' contents
    // and order.
    result = 31 * result + Arrays.hashCode(getNames());
    return result;
  }

  @Override
  public String toString() {
    return "AddCourseSelectCampusesFragmentArgs{"
        + "names=" + getNames()
        + "}";
  }
}
