package au.gov.welsarix.elvinor.reportemploymentincome.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Views of the income report's screens, under the names their code uses. */
public final class ViewIds {
    public static final int action_finish_onboarding = R.id.action_finish_onboarding;
    public static final int button_done = R.id.button_done;
    public static final int button_next = R.id.button_next;
    public static final int button_previous = R.id.button_previous;
    public static final int camInstitutionName = R.id.camInstitutionName;
    public static final int cam_travel_hours = R.id.cam_travel_hours;
    public static final int cam_travel_minutes = R.id.cam_travel_minutes;
    public static final int cam_work_hours = R.id.cam_work_hours;
    public static final int cam_work_minutes = R.id.cam_work_minutes;
    public static final int next_extra = R.id.next_extra;
    public static final int onboarding_pager = R.id.onboarding_pager;
    public static final int onboarding_tabs = R.id.onboarding_tabs;
    public static final int previous_extra = R.id.previous_extra;
    public static final int recyclerView = R.id.recyclerView;
    public static final int recycler_view = R.id.recycler_view;
    public static final int textFieldId = R.id.textFieldId;
    public static final int tiet_amount_paid = R.id.tiet_amount_paid;
    public static final int tiet_employer_abn = R.id.tiet_employer_abn;
    public static final int tiet_hours_worked = R.id.tiet_hours_worked;
    public static final int tiet_pay_amount = R.id.tiet_pay_amount;

    private ViewIds() {
    }
}
