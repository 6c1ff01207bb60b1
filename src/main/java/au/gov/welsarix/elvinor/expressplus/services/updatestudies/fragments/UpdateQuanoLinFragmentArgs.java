/*
 * Reads reviewId and reviewGuid out of a navigation Bundle and holds them as the arguments of the
 * update screen. fromBundle is the only way shown to build an instance. It fails with
 * IllegalArgumentException unless both keys are present and hold non-null strings, so any instance
 * it returns always has both values. The getters, equals, hashCode and toString all read the
 * public HashMap that fromBundle fills.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class UpdateQuanoLinFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    /**
     * A null bundle throws NullPointerException on the first call. The keys are checked in a fixed
     * order, reviewId first, so when both are missing the reported error names reviewId.
     */
    public static UpdateQuanoLinFragmentArgs fromBundle(Bundle bundle) {
        UpdateQuanoLinFragmentArgs __result = new UpdateQuanoLinFragmentArgs();
        // Sets the class loader before any read, so values can be unmarshalled with this class's
        // loader.
        bundle.setClassLoader(UpdateQuanoLinFragmentArgs.class.getClassLoader());
        // A key that is present but mapped to null, and a key that is absent, each throw, but with
        // different messages.
        if (bundle.containsKey("reviewId")) {
            String reviewId;
            reviewId = bundle.getString("reviewId");
            if (reviewId == null) {
                throw new IllegalArgumentException("Argument \"reviewId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("reviewId", reviewId);
        } else {
            throw new IllegalArgumentException("Required argument \"reviewId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("reviewGuid")) {
            String reviewGuid;
            reviewGuid = bundle.getString("reviewGuid");
            if (reviewGuid == null) {
                throw new IllegalArgumentException("Argument \"reviewGuid\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("reviewGuid", reviewGuid);
        } else {
            throw new IllegalArgumentException("Required argument \"reviewGuid\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public String getReviewGuid(){
        // The cast to String holds because fromBundle only stores values returned by getString.
        return (String) arguments.get("reviewGuid");
    }

    public String getReviewId(){
        return (String) arguments.get("reviewId");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        UpdateQuanoLinFragmentArgs that = (UpdateQuanoLinFragmentArgs) object;
        // Presence is compared first so that a missing key does not match a key mapped to null.
        // Unlike the directions classes, no action id takes part.
        if (arguments.containsKey("reviewId") != that.arguments.containsKey("reviewId")) {
            return false;
        }
        if (getReviewId() != null ? !getReviewId().equals(that.getReviewId()) : that.getReviewId() != null) {
            return false;
        }
        if (arguments.containsKey("reviewGuid") != that.arguments.containsKey("reviewGuid")) {
            return false;
        }
        if (getReviewGuid() != null ? !getReviewGuid().equals(that.getReviewGuid()) : that.getReviewGuid() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: id hash i and guid hash g give (31 + i) * 31 + g, with overflow wrapping.
        result = 31 * result + (getReviewId() != null ? getReviewId().hashCode() : 0);
        result = 31 * result + (getReviewGuid() != null ? getReviewGuid().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "UpdateQuanoLinFragmentArgs{"
            + "reviewId=" + getReviewId()
            + ", reviewGuid=" + getReviewGuid()
        + "}";
    }
}
