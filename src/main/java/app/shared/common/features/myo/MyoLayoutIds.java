package app.shared.common.features.myo;

import app.core.base.resources.generated.LayoutIds;
import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Layouts of the money-you-owe screens of the Kotlin generation (R.layout fields); the table
 * entries are rows that bind one label text item.
 */
public final class MyoLayoutIds {
    public static final int BINDINGTABLEENTRY_LABELED_TEXT = LayoutIds.labelTextItem;
    public static final int BINDINGTABLEENTRY_WORD_WRAP = LayoutIds.labelTextItem;
    public static final int actionOverduePayment = R.layout.myo_fragment_action_overdue_payment;
    public static final int ceasePaymentArrangement = R.layout.myo_fragment_cease_payment_arrangement;
    public static final int debtDetail = R.layout.myo_fragment_debt_detail;
    public static final int debtSummary = R.layout.myo_fragment_debt_summary;
    public static final int editPaymentArrangement = R.layout.myo_fragment_edit_payment_arrangement;
    public static final int initialising = R.layout.myo_fragment_initialising;
    public static final int landing = R.layout.myo_fragment_landing;
    public static final int makePaymentAmount = R.layout.myo_fragment_make_payment_amount;
    public static final int make_payment_card_detail_ipp = R.layout.myo_fragment_make_payment_card_detail_ipp;
    public static final int make_payment_next_step = R.layout.myo_fragment_make_payment_next_step;
    public static final int make_payment_options = R.layout.myo_fragment_make_payment_options;
    public static final int make_payment_receipt = R.layout.myo_fragment_make_payment_receipt;
    public static final int payment_arrangement = R.layout.myo_fragment_payment_arrangement;
    public static final int payment_arrangement_amount = R.layout.myo_fragment_payment_arrangement_amount;
    public static final int payment_arrangement_bank_details = R.layout.myo_fragment_payment_arrangement_bank_details;
    public static final int payment_arrangement_benefit_type = R.layout.myo_fragment_payment_arrangement_benefit_type;
    public static final int payment_arrangement_date = R.layout.myo_fragment_payment_arrangement_date;
    public static final int payment_arrangement_declaration = R.layout.myo_fragment_payment_arrangement_declaration;
    public static final int payment_arrangement_frequency = R.layout.myo_fragment_payment_arrangement_frequency;
    public static final int payment_arrangement_hvdt = R.layout.myo_fragment_payment_arrangement_hvdt;
    public static final int payment_arrangement_receipt = R.layout.myo_fragment_payment_arrangement_receipt;
    public static final int payment_arrangement_review = R.layout.myo_fragment_payment_arrangement_review;
    public static final int payment_arrangement_type = R.layout.myo_fragment_payment_arrangement_type;
    public static final int payment_arrangement_view = R.layout.myo_fragment_payment_arrangement_view;
    public static final int repayment_history = R.layout.myo_fragment_repayment_history;
    public static final int repayment_history_filtered = R.layout.myo_fragment_repayment_history_filtered;
    public static final int repayment_history_search = R.layout.myo_fragment_repayment_history_search;

    private MyoLayoutIds() {
    }
}
