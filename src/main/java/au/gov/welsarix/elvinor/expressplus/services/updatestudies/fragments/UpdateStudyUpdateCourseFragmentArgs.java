/*
 * Restores the course update screen's arguments from a navigation Bundle and exposes them through
 * getters backed by a map. fromBundle reads "type" as a serialized value and "row" as an int. A
 * missing key throws, and so does a null type. Equality and hashing cover exactly these two
 * entries.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import au.gov.welsarix.elvinor.library.updatestudies.model.CourseUpdate;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Arguments for the course update screen: a non-null CourseUpdate.Type and a row. Both are
 * required.
 */
public class UpdateStudyUpdateCourseFragmentArgs implements NavArgs {
  /**
   * Filled only by fromBundle. On a default-constructed instance, getRow throws
   * NullPointerException because it unboxes a missing entry.
   */
  public final HashMap values = new HashMap();

  public UpdateStudyUpdateCourseFragmentArgs() {
  }

  public static UpdateStudyUpdateCourseFragmentArgs fromBundle(Bundle bundle) {
    UpdateStudyUpdateCourseFragmentArgs __result = new UpdateStudyUpdateCourseFragmentArgs();
    // Sets the app class loader so that the stored CourseUpdate.Type can be deserialized.
    bundle.setClassLoader(UpdateStudyUpdateCourseFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("type")) {
      CourseUpdate.Type type;
      // This test is on the class, not the value. For a given CourseUpdate.Type it always passes or
      // always throws.
      if (Parcelable.class.isAssignableFrom(CourseUpdate.Type.class) || Serializable.class.isAssignableFrom(CourseUpdate.Type.class)) {
        // bundle.get returns an Object. If something other than a CourseUpdate.Type was stored
        // under "type", this cast throws ClassCastException.
        type = (CourseUpdate.Type) bundle.get("type");
      } else {
        throw new UnsupportedOperationException(CourseUpdate.Type.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("type", type);
    } else {
      throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("row")) {
      int row;
      // No range check is made: any int, including a negative one, is accepted as the row.
      row = bundle.getInt("row");
      __result.values.put("row", row);
    } else {
      throw new IllegalArgumentException("Required argument \"row\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public int getRow() {
    return (int) values.get("row");
  }

  public CourseUpdate.Type getType() {
    return (CourseUpdate.Type) values.get("type");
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
    UpdateStudyUpdateCourseFragmentArgs that = (UpdateStudyUpdateCourseFragmentArgs) object;
    if (values.containsKey("type") != that.values.containsKey("type")) {
      return false;
    }
    // Type values are compared with equals, and null is handled on both sides.
    if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
      return false;
    }
    if (values.containsKey("row") != that.values.containsKey("row")) {
      return false;
    }
    if (getRow() != that.getRow()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getType() != null ? getType().hashCode() : 0);
    // The row is added directly. For example, row 2 with type hash t gives (31 + t) * 31 + 2.
    result = 31 * result + getRow();
    return result;
  }

  @Override
  public String toString() {
    return "UpdateStudyUpdateCourseFragmentArgs{"
        + "type=" + getType()
        + ", row=" + getRow()
        + "}";
  }
}
