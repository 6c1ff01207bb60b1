package au.gov.welsarix.elvinor.library.updatestudies.model.portal;

import g.a.b.d.w.a.l.r_2;

/**
 * Every getter reads root, which starts null and is only filled by deserialisation.
 */
public class CurrentAssessmentResponse {
    public static class Assessment {
        private Assessment() {
        }

        @h.c.c.g.c("DueDate")
        public String dueDate;

        @h.c.c.g.c("IsStarted")
        public boolean isStarted;

        @h.c.c.g.c("ReviewGUID")
        public String reviewGUID;

        @h.c.c.g.c("ReviewId")
        public String reviewId;
    }

    @h.c.c.g.c("d")
    private Assessment root;

    /**
     * Passes the raw due date through r_2.h; getDueDate still returns it unformatted.
     */
    public String formatDueDate() {
        return r_2.h(getDueDate());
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
