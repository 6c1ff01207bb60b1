package app.core.lib.feature.studies.update.data;

import java.util.Date;

/**
 * The study review being updated: set when the flow starts and read by its screens.
 */
public final class UpdateStudiesSession {

    private static UpdateStudiesSession instance;

    private final String reviewGuid;
    private final String customerId;
    private final String createRequestNo;
    private final Date submittedDate;

    private UpdateStudiesSession(String reviewGuid, String customerId, String createRequestNo, Date submittedDate) {
        this.reviewGuid = reviewGuid;
        this.customerId = customerId;
        this.createRequestNo = createRequestNo;
        this.submittedDate = submittedDate;
    }

    public static void initialise(String reviewGuid, String customerId, String createRequestNo, Date submittedDate) {
        instance = new UpdateStudiesSession(reviewGuid, customerId, createRequestNo, submittedDate);
    }

    public static UpdateStudiesSession getInstance() {
        return instance;
    }

    public String getReviewGuid() {
        return reviewGuid;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCreateRequestNo() {
        return createRequestNo;
    }

    public Date getSubmittedDate() {
        return submittedDate;
    }
}
