package app.modules.base.lib.ccs;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Strings of the child care subsidy dashboard: its screen titles and messages.
 */
public final class StringIds {
    public static final int title_ccs = R.string.title_ccs;
    public static final int icon_question = R.string.cdb_icon_question;
    public static final int title_last_weeks_subsidy = R.string.cdb_title_last_weeks_subsidy;
    public static final int cdb_covid_extra_hours_title = R.string.cdb_covid_extra_hours_title;
    public static final int cdb_covid_question_1_title = R.string.cdb_covid_question_1_title;
    public static final int cdb_covid_question_2_title = R.string.cdb_covid_question_2_title;
    public static final int cdb_covid_not_eligible_title = R.string.cdb_covid_not_eligible_title;
    public static final int cdb_covid_review_title = R.string.cdb_covid_review_title;
    public static final int cdb_covid_declaration_title = R.string.cdb_covid_declaration_title;
    public static final int cdb_covid_receipt_title = R.string.cdb_covid_receipt_title;
    public static final int upgradeApp = R.string.cdb_upgrade_app;
    public static final int card_covid_extra_hours__heading = R.string.cdb_card_covid_extra_hours_heading;
    public static final int card_covid_extra_hours__cta = R.string.cdb_card_covid_extra_hours_cta;
    public static final int dashboard_titleTileWithholdings = R.string.cdb_dashboard_title_withholdings;
    public static final int dashboard_titleTileReconcileYourPayments = R.string.cdb_dashboard_title_reconcile;
    public static final int dashboard_titleMyChildren = R.string.cdb_dashboard_title_my_children;
    public static final int buttonChild = R.string.cdb_button_child;
    public static final int label_my_children = R.string.cdb_dashboard_title_my_children;

    private StringIds() {
    }
}
