package shared.app.base.ui.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Resource ids under the names the views here use; each equals the R field it names. */
public final class NotificationStrings {
    public static final int LANRUS_ICON_INFO = R.string.icon_info;
    public static final int LANRUS_ICON_HAZARD = R.string.icon_hazard;
    public static final int LANRUS_ICON_CIRCLE_REMOVE = R.string.icon_circle_remove;
    public static final int STRING_HELP = R.string.help;
    public static final int STRING_HELP_HIDE = R.string.help_hide;
    public static final int ic_add_child = R.string.ic_add_child;
    public static final int ic_advances = R.string.ic_advances;
    public static final int ic_calculator = R.string.ic_calculator;
    public static final int ic_child_care_subsidy = R.string.ic_child_care_subsidy;
    public static final int ic_deductions = R.string.ic_deductions;
    public static final int ic_digital_wallet = R.string.ic_digital_wallet;
    public static final int ic_employment_diary = R.string.ic_employment_diary;
    public static final int ic_employment_status = R.string.ic_employment_status;
    public static final int ic_flexible_ppl = R.string.ic_flexible_ppl;
    public static final int ic_income_and_assets = R.string.ic_income_and_assets;
    public static final int ic_income_estimate = R.string.ic_income_estimate;
    public static final int ic_income_management = R.string.ic_income_management;
    public static final int ic_money_you_owe = R.string.ic_money_you_owe;
    public static final int ic_my_claims = R.string.ic_my_claims;
    public static final int ic_my_reviews = R.string.ic_my_reviews;
    public static final int ic_office_locator = R.string.ic_office_locator;
    public static final int ic_payment_choices = R.string.ic_payment_choices;
    public static final int ic_payment_history = R.string.ic_payment_history;
    public static final int ic_report = R.string.ic_report;
    public static final int ic_statements = R.string.ic_statements;
    public static final int ic_study_details = R.string.ic_study_details;
    public static final int ic_tax_non_lodgement = R.string.ic_tax_non_lodgement;
    public static final int ic_upload_documents = R.string.ic_upload_documents;
    public static final int ic_vault = R.string.ic_vault;
    public static final int default_upgrade_message = R.string.default_upgrade_message;
    public static final int maintenance_title_style = R.string.maintenance_title_style;

    private NotificationStrings() {
    }
}
