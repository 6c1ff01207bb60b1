package au.gov.welsarix.ccscalltoaction;

/**
 * The call-to-action flow's names for its binding variable ids ({@link BR}).
 */
public class BindingIds {
    public static final int activityDataAvailable = BR.activityDataAvailable;
    public static final int casual = BR.casual;
    public static final int correct = BR.correct;
    public static final int expanded = BR.expanded;
    public static final int heading = BR.heading;
    public static final int hoursWorked = BR.hoursWorked;
    public static final int navigationXml = BR.navigationXml;
    public static final int progressVisible = BR.progressVisible;
    public static final int removeButton = BR.removeButton;
    public static final int startDate = BR.startDate;
    public static final int subHeading = BR.subHeading;
    public static final int RECEIPT = BR.receipt;
    public static final int SUBMIT_BUTTON = BR.submitBtn;
    public static final int WANTS_ASSESSMENT = BR.wantsAssessment;
}
