package lib.shared.core.features.nltr;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class NltrStrings {
    public static final int ID_NLTR_COMMON_TAX_YES = R.string.nltr_common_tax_yes;
    public static final int ID_NLTR_COMMON_TAX_NO = R.string.nltr_common_tax_no;
    public static final int ID_NLTR_COMMON_CHILD_SUPPORT_RECEIVED_YES = R.string.nltr_common_child_support_received_yes;
    public static final int ID_NLTR_COMMON_CHILD_SUPPORT_RECEIVED_NO = R.string.nltr_common_child_support_received_no;
    public static final int ID_NLTR_INCOME_NEXT_BUTTON = R.string.nltr_income_next_button;
    public static final int ID_NLTR_INCOME_PAID_TAX_QUESTION = R.string.nltr_income_paid_tax_question;
    public static final int ID_NLTR_INCOME_TAXABLE_INCOME_HELP_LABEL = R.string.nltr_income_taxable_income_help_label;
    public static final int ID_NLTR_INCOME_FRINGE_BENEFITS_HELP_LABEL = R.string.nltr_income_fringe_benefits_help_label;
    public static final int ID_NLTR_INCOME_SUPER_CONTRIBUTIONS_HELP_LABEL = R.string.nltr_income_super_contributions_help_label;
    public static final int ID_NLTR_INCOME_PENSIONS_AND_BENEFITS_HELP_LABEL = R.string.nltr_income_pensions_and_benefits_help_label;
    public static final int ID_NLTR_INCOME_FOREIGN_INCOME_HELP_LABEL = R.string.nltr_income_foreign_income_help_label;
    public static final int ID_NLTR_INCOME_TAX_FREE_FOREIGN_INCOME_HELP_LABEL = R.string.nltr_income_tax_free_foreign_income_help_label;
    public static final int ID_NLTR_INCOME_CHILD_SUPPORT_PAID_HELP_LABEL = R.string.nltr_income_child_support_paid_help_label;
}
