package au.gov.welsarix.elvinor.myo;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Resource ids the money-you-owe screens read, grouped by kind (R fields under feature names).
 */
public final class AppResources {

    private AppResources() {
    }

    public static final class color {
        public static final int dark_opaque = R.color.dark_opaque;
    }

    public static final class IdResources {
        public static final int tv_heading = R.id.tv_heading;
        public static final int root = R.id.root;
        public static final int navigation_bar = R.id.navigation_bar;
        public static final int progress_bar_container = R.id.progress_bar_container;
        public static final int slidingUpLayout = R.id.slidingUpLayout;
    }

    public static final class LayoutResources {
        public static final int myo_activity = R.layout.myo_activity;
    }

    public static final class StyleResources {
        public static final int MyoDialogTheme = R.style.MyoDialogTheme;
    }

    public static final class XmlResources {
        public static final int myo_navigation = R.xml.myo_navigation;
        public static final int myo_navigation_back = R.xml.myo_navigation_back;
        public static final int myo_navigation_back_or_done = R.xml.myo_navigation_back_or_done;
        public static final int myo_navigation_back_or_edit = R.xml.myo_navigation_back_or_edit;
        public static final int myo_navigation_back_or_history = R.xml.myo_navigation_back_or_history;
        public static final int myo_navigation_back_or_manage = R.xml.myo_navigation_back_or_manage;
        public static final int myo_navigation_back_or_share = R.xml.myo_navigation_back_or_share;
        public static final int myo_navigation_cancel_or_done = R.xml.myo_navigation_cancel_or_done;
        public static final int myo_navigation_summary = R.xml.myo_navigation_summary;
        public static final int myo_navigation_view_plan = R.xml.myo_navigation_view_plan;
    }

    public static final class StringResources {
        public static final int No = R.string.No;
        public static final int Yes = R.string.Yes;
        public static final int backIcon = R.string.backIcon;
        public static final int confirmDataLoss = R.string.confirmDataLoss;
        public static final int helpOutlinedIcon = R.string.helpOutlinedIcon;
        public static final int homeIcon = R.string.homeIcon;
        public static final int logoutIcon = R.string.logoutIcon;
        public static final int myo_add = R.string.myo_add;
        public static final int myo_consult_financial_institution = R.string.myo_consult_financial_institution;
        public static final int myo_cross_icon = R.string.myo_cross_icon;
        public static final int myo_debt_management = R.string.myo_debt_management;
        public static final int myo_deduction_update_outcome_p1 = R.string.myo_deduction_update_outcome_p1;
        public static final int myo_deduction_update_outcome_p2 = R.string.myo_deduction_update_outcome_p2;
        public static final int myo_dollar_icon = R.string.myo_dollar_icon;
        public static final int myo_edit_icon = R.string.myo_edit_icon;
        public static final int myo_external_permission_message = R.string.myo_external_permission_message;
        public static final int myo_gallery_permission_denied = R.string.myo_gallery_permission_denied;
        public static final int myo_history_icon = R.string.myo_history_icon;
        public static final int myo_image_saved_to_gallery = R.string.myo_image_saved_to_gallery;
        public static final int myo_insufficient_funds = R.string.myo_insufficient_funds;
        public static final int myo_makeAPayment = R.string.myo_makeAPayment;
        public static final int myo_manage_debt_icon = R.string.myo_manage_debt_icon;
        public static final int myo_manual_next_steps_p1 = R.string.myo_manual_next_steps_p1;
        public static final int myo_money_you_owe = R.string.myo_money_you_owe;
        public static final int myo_payment_arrangement = R.string.myo_payment_arrangement;
        public static final int myo_payment_arrangement_direct_debit_set_up_successful = R.string.myo_payment_arrangement_direct_debit_set_up_successful;
        public static final int myo_payment_arrangement_manual_set_up_successful = R.string.myo_payment_arrangement_manual_set_up_successful;
        public static final int myo_payment_arrangement_set_up_unsuccessful = R.string.myo_payment_arrangement_set_up_unsuccessful;
        public static final int myo_repayment_history = R.string.myo_repayment_history;
        public static final int myo_set_up_your_payment_arrangement = R.string.myo_set_up_your_payment_arrangement;
        public static final int myo_share = R.string.myo_share;
        public static final int myo_tick_icon = R.string.myo_tick_icon;
        public static final int myo_try_again = R.string.myo_try_again;
        public static final int myo_up_to_five_days = R.string.myo_up_to_five_days;
        public static final int myo_view_payment_arrangement = R.string.myo_view_payment_arrangement;
        public static final int myo_help_text = R.string.myo_help_text;
        public static final int myo_dpo_warning_text = R.string.myo_dpo_warning_text;
        public static final int myo_declaration_accept = R.string.myo_declaration_accept;
        public static final int myo_declaration_decline = R.string.myo_declaration_decline;
        public static final int myo_yes = R.string.myo_yes;
        public static final int myo_no = R.string.myo_no;
    }
}
