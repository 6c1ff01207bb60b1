/*
 * Maps a customer's past assessments, delivered as a "results" array under a "d" object, into
 * Assessment entries carrying a date, reference number, review identifiers and status text.
 * getResults hands back the parsed list itself, and hasHistoricalAssessments uses that list to
 * decide whether there is any history to show.
 */
package au.gov.welsarix.elvinor.library.updatestudies.model.portal;

import app.lib.base.core.studies.labels.format.DateDisplay;

import java.util.List;

/**
 * A list of assessments and their current status for a customer.
 */
public class HistoricalAssessmentsResponse {
    public static class Assessment {
        @com.google.gson.annotations.SerializedName("AssessmentDate")
        public String assessmentDate;
        @com.google.gson.annotations.SerializedName("Crn")
        public String crn;
        @com.google.gson.annotations.SerializedName("ReviewGUID")
        public String reviewGUID;
        @com.google.gson.annotations.SerializedName("ReviewId")
        public String reviewId;
        @com.google.gson.annotations.SerializedName("Status")
        public String status;

        /**
         * Formatted via DateDisplay.fromServerDate; getAssessmentDate keeps the raw value.
         */
        public String formatAssessmentDate() {
            return DateDisplay.fromServerDate(getAssessmentDate());
        }

        public String getAssessmentDate() {
            return assessmentDate;
        }

        public String getCrn() {
            return crn;
        }

        public String getReviewGUID() {
            return reviewGUID;
        }

        public String getReviewId() {
            return reviewId;
        }

        public String getStatus() {
            return status;
        }
    }

    public static class Root {
        @com.google.gson.annotations.SerializedName("results")
        public List<Assessment> results;
    }

    @com.google.gson.annotations.SerializedName("d")
    private Root root;

    public List<Assessment> getResults() {
        return root.results;
    }

    /**
     * Only the first entry is examined: the list must hold at least one item, and that item's
     * status must have at least one character. A list of three whose first status has length zero
     * reports false even if later entries have statuses.
     */
    public boolean hasHistoricalAssessments() {
        return (root.results.size() > 0 && root.results.get(0).status.length() > 0);
    }
}
