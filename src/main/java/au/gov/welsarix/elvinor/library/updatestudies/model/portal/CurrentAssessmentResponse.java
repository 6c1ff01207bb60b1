/*
 * Maps a reply whose "d" key holds a single assessment object, not a results list, and exposes its
 * due date, review identifiers and started flag. Every getter reads the nested object directly, so
 * "d" must have been in the parsed JSON.
 */
package au.gov.welsarix.elvinor.library.updatestudies.model.portal;

import app.lib.base.core.studies.labels.format.DateDisplay;

public class CurrentAssessmentResponse {
    public static class Assessment {
        /**
         * The private constructor leaves creation to Gson, which fills the public fields by
         * reflection.
         */
        private Assessment() {
        }

        @com.google.gson.annotations.SerializedName("DueDate")
        public String dueDate;

        @com.google.gson.annotations.SerializedName("IsStarted")
        public boolean isStarted;

        @com.google.gson.annotations.SerializedName("ReviewGUID")
        public String reviewGUID;

        @com.google.gson.annotations.SerializedName("ReviewId")
        public String reviewId;
    }

    @com.google.gson.annotations.SerializedName("d")
    private Assessment root;

    /**
     * Passes the raw due date through DateDisplay.fromServerDate; getDueDate still returns it unformatted.
     */
    public String formatDueDate() {
        return DateDisplay.fromServerDate(getDueDate());
    }

    public String getDueDate() {
        return root.dueDate;
    }

    public String getReviewGUID() {
        return root.reviewGUID;
    }

    public String getReviewId() {
        return root.reviewId;
    }

    public boolean isStarted() {
        return root.isStarted;
    }
}
