package au.gov.welsarix.ccscalltoaction;

/**
 * Binding variable ids of the call-to-action flow, as the flow's binder mapper numbers them.
 */
public class BR {
    public static final int _all = 0;
    public static final int activityDataAvailable = 9;
    public static final int activityTypesList = 12;
    public static final int casual = 55;
    public static final int correct = 89;
    public static final int customer = 99;
    public static final int customerHavingActivities = 104;
    public static final int customerTotalVisible = 110;
    public static final int endDate = 150;
    public static final int expanded = 159;
    public static final int heading = 188;
    public static final int hidden = 191;
    public static final int hoursWorked = 195;
    public static final int label = 223;
    public static final int navigationXml = 252;
    public static final int otherCircumstances = 272;
    public static final int partner = 282;
    public static final int partnerHavingActivities = 287;
    public static final int partnerTotalVisible = 293;
    public static final int progressVisible = 311;
    public static final int receipt = 322;
    public static final int removeButton = 333;
    public static final int startDate = 359;
    public static final int subHeading = 368;
    public static final int submitBtn = 370;
    public static final int total = 407;
    public static final int viewModel = 429;
    public static final int wantsAssessment = 431;
}
