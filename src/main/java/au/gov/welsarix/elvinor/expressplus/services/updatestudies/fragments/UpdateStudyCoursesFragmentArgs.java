/*
 * Turns a navigation Bundle into the two required string arguments of the study courses screen,
 * reviewId and reviewGuid. fromBundle checks for each key in turn and throws
 * IllegalArgumentException when a key is absent or holds null, so a returned instance always has
 * both. The values are kept in a public HashMap, which the getters, equals, hashCode and toString
 * read.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class UpdateStudyCoursesFragmentArgs implements NavArgs {
	// Class fields
	public final HashMap arguments = new HashMap();

	// Methods
	public static UpdateStudyCoursesFragmentArgs fromBundle(Bundle bundle) {
		UpdateStudyCoursesFragmentArgs __result = new UpdateStudyCoursesFragmentArgs();
		// The loader is set before any getString call so the bundle unmarshals with this class's
		// loader; a null bundle throws NullPointerException here.
		bundle.setClassLoader(UpdateStudyCoursesFragmentArgs.class.getClassLoader());
		// reviewId is checked first, so a bundle that lacks both keys reports reviewId as the
		// missing argument.
		if (bundle.containsKey("reviewId")) {
			String reviewId;
			reviewId = bundle.getString("reviewId");
			if (reviewId == null) {
				throw new IllegalArgumentException("Argument \"reviewId\" is marked as non-null but was passed a null value.");
			}
			__result.arguments.put("reviewId", reviewId);
		} else {
			// A missing key has no fallback value; the error is thrown at once instead of storing
			// a default.
			throw new IllegalArgumentException("Required argument \"reviewId\" is missing " +
												       "and does not have an android:defaultValue");
		}
		if (bundle.containsKey("reviewGuid")) {
			String reviewGuid;
			reviewGuid = bundle.getString("reviewGuid");
			if (reviewGuid == null) {
				throw new IllegalArgumentException("Argument \"reviewGuid\" is marked as non-null but was passed a null value.");
			}
			__result.arguments.put("reviewGuid", reviewGuid);
		} else {
			throw new IllegalArgumentException("Required argument \"reviewGuid\" is missing " +
												       "and does not have an android:defaultValue");
		}
		return __result;
	}

	/**
	 * Returns whatever is in the public map, so this is non-null for an instance from fromBundle
	 * unless the map was changed later.
	 */
	public String getReviewGuid() {
		return (String) arguments.get("reviewGuid");
	}

	public String getReviewId() {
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
		UpdateStudyCoursesFragmentArgs that = (UpdateStudyCoursesFragmentArgs) object;
		// Two instances are equal only if the same keys are present and their strings match by
		// String.equals.
		if (arguments.containsKey("reviewId") != that.arguments.containsKey("reviewId")) {
			return false;
		}
		if (getReviewId() != null ? !getReviewId().equals(that.getReviewId()) :
			    that.getReviewId() != null) {
			return false;
		}
		if (arguments.containsKey("reviewGuid") != that.arguments.containsKey("reviewGuid")) {
			return false;
		}
		if (getReviewGuid() != null ? !getReviewGuid().equals(that.getReviewGuid()) :
			    that.getReviewGuid() != null) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = 1;
		// Example: id hash i and guid hash g give (31 + i) * 31 + g; a null value adds 0.
		result = 31 * result + (getReviewId() != null ? getReviewId().hashCode() : 0);
		result = 31 * result + (getReviewGuid() != null ? getReviewGuid().hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "UpdateStudyCoursesFragmentArgs{"
				+ "reviewId=" + getReviewId()
				+ ", reviewGuid=" + getReviewGuid()
				+ "}";
	}
}
