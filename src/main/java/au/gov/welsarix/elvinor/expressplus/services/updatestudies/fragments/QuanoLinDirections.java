/*
 * Builds the request that moves from review to receipt, carrying reviewId and reviewGuid. A
 * private constructor rejects a null for either value and stores both in a public HashMap.
 * getArguments copies the map into a Bundle and always adds an isHistorical boolean. The
 * constructor never puts isHistorical in the map, so the flag reads false unless a caller adds it
 * to the public map afterwards. equals, hashCode and toString all take account of the flag.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import au.gov.welsarix.centrelinkexpressplus.R;

import java.util.HashMap;

public class QuanoLinDirections {
    /**
     * Both strings must be non-null; a null for either one throws IllegalArgumentException.
     */
    public static ReviewToReceipt actionReviewToReceipt(String reviewId,
            String reviewGuid) {
        return new ReviewToReceipt(reviewId, reviewGuid);
    }

    public static class ReviewToReceipt implements NavDirections {
        public final HashMap arguments = new HashMap();

        private ReviewToReceipt(String reviewId, String reviewGuid) {
            // reviewId is checked and stored before reviewGuid is checked, so a null guid still
            // throws even though the id has already been accepted.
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
                __result.putString("reviewId", reviewId);
            }
            if (arguments.containsKey("reviewGuid")) {
                String reviewGuid = (String) arguments.get("reviewGuid");
                __result.putString("reviewGuid", reviewGuid);
            }
            // The bundle always receives isHistorical. The stored value is used when the key is
            // present; otherwise false is written.
            if (arguments.containsKey("isHistorical")) {
                boolean isHistorical = (boolean) arguments.get("isHistorical");
                __result.putBoolean("isHistorical", isHistorical);
            } else {
                // A destination that reads the flag therefore always finds a value here, even
                // though the constructor never sets one.
                __result.putBoolean("isHistorical", false);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.review_to_receipt;
        }

        @SuppressWarnings("unchecked")
        public String getReviewId() {
            return (String) arguments.get("reviewId");
        }

        @SuppressWarnings("unchecked")
        public String getReviewGuid() {
            return (String) arguments.get("reviewGuid");
        }

        @SuppressWarnings("unchecked")
        public boolean isHistorical() {
            // The null check lets a missing key read as false instead of failing to unbox.
            Object isHistorical = arguments.get("isHistorical");
            return isHistorical != null && (boolean) isHistorical;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ReviewToReceipt that = (ReviewToReceipt) object;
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
            // The absent and present-but-false cases both make isHistorical() return false, but
            // this presence check keeps them unequal.
            if (arguments.containsKey("isHistorical") != that.arguments.containsKey("isHistorical")) {
                return false;
            }
            if (isHistorical() != that.isHistorical()) {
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
            result = 31 * result + (getReviewId() != null ? getReviewId().hashCode() : 0);
            result = 31 * result + (getReviewGuid() != null ? getReviewGuid().hashCode() : 0);
            // The flag adds 1 when true and 0 when false, before the action id is mixed in.
            // Example: ids with hashes i and g plus action id a give (((31 + i) * 31 + g) * 31 +
            // 0) * 31 + a when the flag is unset.
            result = 31 * result + (isHistorical() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ReviewToReceipt(actionId=" + getActionId() + "){"
                + "reviewId=" + getReviewId()
                + ", reviewGuid=" + getReviewGuid()
                + ", isHistorical=" + isHistorical()
            + "}";
        }
    }
}
