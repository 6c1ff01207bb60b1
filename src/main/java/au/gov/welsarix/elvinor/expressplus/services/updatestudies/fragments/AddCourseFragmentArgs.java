/*
 * Reads the optional boolean "editExisting" navigation argument out of a Bundle into a
 * string-keyed map and defaults it to false when the key is absent. It also gives value equality,
 * hashing and a readable string over that map. Callers build instances through fromBundle, and
 * getEditExisting then reads the stored value back.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AddCourseFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static AddCourseFragmentArgs fromBundle(Bundle bundle) {
    AddCourseFragmentArgs __result = new AddCourseFragmentArgs();
    // The class loader is set before any reads so that values in the bundle unpack with this app's
    // classes.
    bundle.setClassLoader(AddCourseFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("editExisting")) {
      boolean editExisting;
      editExisting = bundle.getBoolean("editExisting");
      __result.arguments.put("editExisting", editExisting);
    } else {
      // The default keeps the key present, so getEditExisting can always unbox the stored value
      // for instances built here.
      __result.arguments.put("editExisting", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getEditExisting() {
    return (boolean) arguments.get("editExisting");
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
    AddCourseFragmentArgs that = (AddCourseFragmentArgs) object;
    if (arguments.containsKey("editExisting") != that.arguments.containsKey("editExisting")) {
      return false;
    }
    if (getEditExisting() != that.getEditExisting()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Seed 1 times 31 plus 1 or 0, giving 32 for true and 31 for false.
    result = 31 * result + (getEditExisting() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AddCourseFragmentArgs{"
        + "editExisting=" + getEditExisting()
        + "}";
  }
}
