package au.gov.welsarix.elvinor.reportemploymentincome.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the income report's screens, under the names their code uses. */
public final class LayoutIds {
    public static final int add_activity = R.layout.cam_fragment_carer_add_activity;
    public static final int add_employer_abn = R.layout.cam_fragment_add_employer_abn;
    public static final int add_employer_jobkeeper = R.layout.cam_fragment_add_employer_job_keeper;
    public static final int cam_pay_period = R.layout.cam_fragment_pay_period;
    public static final int cam_week_2 = R.layout.cam_fragment_week_2;
    public static final int confirmEmployer = R.layout.stp_fragment_confirm_employer;
    public static final int confirmEmployerSummaryLayout = R.layout.stp_fragment_confirm_employer_summary;
    public static final int employerName = R.layout.cam_fragment_employer_name;
    public static final int fragment_back_pay_details = R.layout.cam_fragment_back_pay_details;
    public static final int fragment_backpay_edit = R.layout.cam_fragment_back_pay_edit;
    public static final int fragment_cam_work_hours = R.layout.cam_fragment_notifications_work_hours;
    public static final int fragment_onboarding = R.layout.cam_fragment_onboarding;
    public static final int fragment_pay_amount = R.layout.cam_fragment_notifications_pay_amount;
    public static final int fragment_select_activity = R.layout.cam_fragment_carer_select_activity;
    public static final int fragment_weekly_hours = R.layout.cam_fragment_notification_weekly_hours;
    public static final int instituteName = R.layout.cam_fragment_institute_details;
    public static final int manageEmployers = R.layout.cam_fragment_manage_employers;
    public static final int matchEmployer = R.layout.stp_fragment_match_employer;
    public static final int myHoursSummary = R.layout.cam_fragment_myhours_summary;
    public static final int myPaySummary = R.layout.cam_fragment_mypay_summary;
    public static final int my_activities = R.layout.cam_fragment_my_activities;
    public static final int previouslyReported = R.layout.cam_fragment_transition_previously_reported;
    public static final int reportIncomeSummary = R.layout.cam_fragment_report_income_summary;
    public static final int reported_amount = R.layout.cam_fragment_notifications_reported_amount;
    public static final int roadBlockCeasedEmployment = R.layout.cam_fragment_roadblock_ceased_employment;
    public static final int roadBlockRespite = R.layout.cam_fragment_roadblock_respite;
    public static final int selectEmployer = R.layout.cam_fragment_select_employer;
    public static final int startDate = R.layout.stp_fragment_start_date;
    public static final int week_1 = R.layout.cam_fragment_week_1;

    private LayoutIds() {
    }
}
