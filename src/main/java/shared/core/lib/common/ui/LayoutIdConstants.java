package shared.core.lib.common.ui;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layout ids of the income management activity and its state cards; each equals the R field it names. */
public final class LayoutIdConstants {
    public static final int activityIncomeManage = R.layout.inm_activity;
    public static final int addPaymentWhat = R.layout.inm_add_payment_what;
    public static final int addPaymentWho = R.layout.inm_add_payment_who;
    public static final int expensesHistory = R.layout.inm_expenses_history;
    public static final int historyHeader = R.layout.inm_card_history_header;
    public static final int historyList = R.layout.inm_card_history_list;
    public static final int orgSearch = R.layout.inm_org_search;
    public static final int orgSearchId = R.layout.inm_org_search;

    private LayoutIdConstants() {
    }
}
