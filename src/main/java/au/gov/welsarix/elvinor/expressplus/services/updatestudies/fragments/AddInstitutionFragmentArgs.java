/*
 * Extracts two required, non-null strings, "state" and "institutionName", from a Bundle into a map
 * and exposes them through typed getters. fromBundle checks "state" first, so when both are absent
 * or null the exception names "state". Any failure throws IllegalArgumentException before a holder
 * is returned, so a returned holder always has both entries. equals, hashCode and toString
 * compare, combine and print the two values in the same order, state then institution name.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AddInstitutionFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static AddInstitutionFragmentArgs fromBundle(Bundle bundle) {
    AddInstitutionFragmentArgs __result = new AddInstitutionFragmentArgs();
    // Set before reading so that bundled values unpack with this app's class loader.
    bundle.setClassLoader(AddInstitutionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("state")) {
      String state;
      // getString returns null both for a key mapped to null and for a non-string value, and the
      // check below rejects either case.
      state = bundle.getString("state");
      if (state == null) {
        throw new IllegalArgumentException("Argument \"state\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("state", state);
    } else {
      throw new IllegalArgumentException("Required argument \"state\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("institutionName")) {
      String institutionName;
      institutionName = bundle.getString("institutionName");
      if (institutionName == null) {
        throw new IllegalArgumentException("Argument \"institutionName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("institutionName", institutionName);
    } else {
      throw new IllegalArgumentException("Required argument \"institutionName\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

    @SuppressWarnings("unchecked")
  public String getInstitutionName() {
    return (String) arguments.get("institutionName");
  }

  @SuppressWarnings("unchecked")
  public String getState() {
    return (String) arguments.get("state");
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
    AddInstitutionFragmentArgs that = (AddInstitutionFragmentArgs) object;
    // Each field is checked for key presence and then for value equality; the null-guarded equals
    // covers holders whose map lacks an entry.
    if (arguments.containsKey("state") != that.arguments.containsKey("state")) {
      return false;
    }
    if (getState() != null ? !getState().equals(that.getState()) : that.getState() != null) {
      return false;
    }
    if (arguments.containsKey("institutionName") != that.arguments.containsKey("institutionName")) {
      return false;
    }
    if (getInstitutionName() != null ? !getInstitutionName().equals(that.getInstitutionName()) : that.getInstitutionName() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the two hashes in field order, as 31 * (31 + hash(state)) + hash(institutionName),
    // with 0 standing for a missing value. Swapping the two strings therefore generally changes
    // the result.
    result = 31 * result + (getState() != null ? getState().hashCode() : 0);
    result = 31 * result + (getInstitutionName() != null ? getInstitutionName().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AddInstitutionFragmentArgs{"
        + "state=" + getState()
        + ", institutionName=" + getInstitutionName()
        + "}";
  }
}
