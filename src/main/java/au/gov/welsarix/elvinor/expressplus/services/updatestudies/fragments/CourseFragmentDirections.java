/*
 * Builds the navigation requests that leave the course list for three destinations: adding a
 * course, updating the course at a given row, and the review screen. Each static factory calls a
 * private constructor. The constructor rejects null required values and stores every argument in a
 * public HashMap under a fixed key. getArguments copies that map into a Bundle under the same
 * keys, and getActionId supplies the navigation action's resource id. Equality, hash and text form
 * are computed from the map's values plus the action id, so two requests with the same arguments
 * compare equal.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import au.gov.welsarix.elvinor.library.updatestudies.model.CourseUpdate;
import au.gov.welsarix.centrelinkexpressplus.R;

import java.io.Serializable;
import java.util.HashMap;

public class CourseFragmentDirections {
    /**
     * A primitive boolean can't be null, so no argument check is needed on this path.
     */
    public static CoursesToAddCourse actionToAddCourse(boolean editExisting) {
        return new CoursesToAddCourse(editExisting);
    }

    /**
     * A null type makes the constructor throw IllegalArgumentException, so no object is returned;
     * row accepts any int and has no range check.
     */
    public static CoursesToUpdateCourse actionToUpdateCourse(CourseUpdate.Type type,
            int row) {
        return new CoursesToUpdateCourse(type, row);
    }

    /**
     * Keys match those UpdateQuanoLinFragmentArgs.fromBundle requires, and both must be
     * non-null.
     */
    public static CoursesToReview actionToCoursesToReview(String reviewId,
            String reviewGuid) {
        return new CoursesToReview(reviewId, reviewGuid);
    }

    /**
     * Carries the course type and row to the update screen; it can only be built through
     * actionToUpdateCourse because the constructor is private.
     */
    public static class CoursesToUpdateCourse implements NavDirections {
        /**
         * The map is public and mutable. An entry added or removed after construction changes what
         * getArguments, equals and hashCode see.
         */
        public final HashMap arguments = new HashMap();

        private CoursesToUpdateCourse(CourseUpdate.Type type, int row) {
            // Checking before the put means a map filled by this constructor never holds a null
            // type.
            if (type == null) {
                throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("type", type);
            // The int is autoboxed to Integer here; getRow and getArguments cast it back to int.
            this.arguments.put("row", row);
        }

        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Because of the key test, a key that has been removed from the public map is left out
            // of the bundle instead of causing an error.
            if (arguments.containsKey("type")) {
                CourseUpdate.Type type = (CourseUpdate.Type) arguments.get("type");
                // Chooses the Bundle method from the declared class: Parcelable, or a null value
                // (which putParcelable accepts), comes first, then Serializable. Every Java enum
                // is Serializable, so if Type is an enum it takes the putSerializable branch. A
                // type that is neither throws UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(CourseUpdate.Type.class) || type == null) {
                    __result.putParcelable("type", Parcelable.class.cast(type));
                } else if (Serializable.class.isAssignableFrom(CourseUpdate.Type.class)) {
                    __result.putSerializable("type", Serializable.class.cast(type));
                } else {
                    throw new UnsupportedOperationException(CourseUpdate.Type.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("row")) {
                int row = (int) arguments.get("row");
                __result.putInt("row", row);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // This resource id identifies the action in the navigation graph, and it also takes
            // part in equals and hashCode.
            return R.id.courses_to_update_course;
        }

        @SuppressWarnings("unchecked")
        public CourseUpdate.Type getType() {
            return (CourseUpdate.Type) arguments.get("type");
        }

        @SuppressWarnings("unchecked")
        public int getRow() {
            // Unboxes the stored Integer. The constructor always stores a value, so this only
            // meets null if someone removed the key from the public map.
            return (int) arguments.get("row");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            CoursesToUpdateCourse that = (CoursesToUpdateCourse) object;
            // Key presence is compared before values, so a missing key and a key mapped to null
            // are not treated as equal.
            if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
                return false;
            }
            // Two null types count as equal; otherwise the comparison uses Type.equals.
            if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
                return false;
            }
            if (arguments.containsKey("row") != that.arguments.containsKey("row")) {
                return false;
            }
            if (getRow() != that.getRow()) {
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
            // Uses the usual multiplier of 31, with a null type contributing 0. Example: type hash
            // h, row 3 and action id a give ((31 + h) * 31 + 3) * 31 + a. Int overflow wraps
            // silently.
            result = 31 * result + (getType() != null ? getType().hashCode() : 0);
            result = 31 * result + getRow();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "CoursesToUpdateCourse(actionId=" + getActionId() + "){"
                + "type=" + getType()
                + ", row=" + getRow()
            + "}";
        }
    }

    /**
     * Carries two string identifiers to the review destination; it is built only through
     * actionToCoursesToReview.
     */
    public static class CoursesToReview implements NavDirections {
        public final HashMap arguments = new HashMap();

        private CoursesToReview(String reviewId, String reviewGuid) {
            // Each value is checked before it is stored. If either is null,
            // IllegalArgumentException is thrown and no object is returned.
            if (reviewId == null) {
                throw new IllegalArgumentException("Argument \"reviewId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("reviewId", reviewId);
            if (reviewGuid == null) {
                throw new IllegalArgumentException("Argument \"reviewGuid\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("reviewGuid", reviewGuid);
        }

        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("reviewId")) {
                String reviewId = (String) arguments.get("reviewId");
                // Written with putString under the same keys that are used in the map.
                __result.putString("reviewId", reviewId);
            }
            if (arguments.containsKey("reviewGuid")) {
                String reviewGuid = (String) arguments.get("reviewGuid");
                __result.putString("reviewGuid", reviewGuid);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.courses_to_review;
        }

        @SuppressWarnings("unchecked")
        public String getReviewId() {
            return (String) arguments.get("reviewId");
        }

        @SuppressWarnings("unchecked")
        public String getReviewGuid() {
            return (String) arguments.get("reviewGuid");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            CoursesToReview that = (CoursesToReview) object;
            if (arguments.containsKey("reviewId") != that.arguments.containsKey("reviewId")) {
                return false;
            }
            // Null-safe string comparison: two null ids are equal, and otherwise String.equals
            // decides. Example: "A" against "A" passes, while "A" against "a" fails.
            if (getReviewId() != null ? !getReviewId().equals(that.getReviewId()) : that.getReviewId() != null) {
                return false;
            }
            if (arguments.containsKey("reviewGuid") != that.arguments.containsKey("reviewGuid")) {
                return false;
            }
            if (getReviewGuid() != null ? !getReviewGuid().equals(that.getReviewGuid()) : that.getReviewGuid() != null) {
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
            // With action id a, id hash i and guid hash g, the result is ((31 + i) * 31 + g) * 31
            // + a.
            result = 31 * result + (getReviewId() != null ? getReviewId().hashCode() : 0);
            result = 31 * result + (getReviewGuid() != null ? getReviewGuid().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "CoursesToReview(actionId=" + getActionId() + "){"
                + "reviewId=" + getReviewId()
                + ", reviewGuid=" + getReviewGuid()
            + "}";
        }
    }

    /**
     * Carries the editExisting flag to the add-course screen.
     */
    public static class CoursesToAddCourse implements NavDirections {
        public final HashMap arguments = new HashMap();

        private CoursesToAddCourse(boolean editExisting) {
            // Stored as a boxed Boolean; isEditExisting and getArguments unbox it.
            this.arguments.put("editExisting", editExisting);
        }

        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("editExisting")) {
                boolean editExisting = (boolean) arguments.get("editExisting");
                __result.putBoolean("editExisting", editExisting);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.courses_to_add_course;
        }

        @SuppressWarnings("unchecked")
        public boolean isEditExisting() {
            // Unboxes without a null check, so removing the key from the public map would make
            // this throw NullPointerException.
            return (boolean) arguments.get("editExisting");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            CoursesToAddCourse that = (CoursesToAddCourse) object;
            if (arguments.containsKey("editExisting") != that.arguments.containsKey("editExisting")) {
                return false;
            }
            if (isEditExisting() != that.isEditExisting()) {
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
            // True contributes 1 and false contributes 0. With action id a, true gives (31 + 1) *
            // 31 + a = 992 + a, and false gives 961 + a.
            result = 31 * result + (isEditExisting() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "CoursesToAddCourse(actionId=" + getActionId() + "){"
                + "editExisting=" + isEditExisting()
            + "}";
        }
    }
}
