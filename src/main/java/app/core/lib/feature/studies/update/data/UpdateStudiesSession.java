package app.core.lib.feature.studies.update.data;

import au.gov.welsarix.elvinor.library.updatestudies.model.CoursesInformation;
import au.gov.welsarix.elvinor.rcfg.RemoteConfig;
import au.gov.welsarix.jscore.model.Session;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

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

    /** The courses as loaded and answered on the courses screen, which the review submits. */
    private CoursesInformation coursesInformation;

    public CoursesInformation getCoursesInformation() {
        return coursesInformation;
    }

    public void setCoursesInformation(CoursesInformation coursesInformation) {
        this.coursesInformation = coursesInformation;
    }

    /**
     * The study review service's session, from the values the landing page's menu passes to
     * UpdateStudyIntroActivity.newIntent: its CRN (createRequestNo), base URL (reviewGuid), GSK
     * (customerID) and system date.
     */
    public Session serviceSession() {
        return new Session(createRequestNo, customerId, reviewGuid,
                new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(submittedDate), new RemoteConfig(null));
    }
}
