package app.shared.base.cards.flow;

import au.gov.welsarix.centrelinkexpressplus.R;

/** The card layouts the non-lodgement flow anchors its states to. */
public final class TransitionsAnchors {
    public static final int INVISIBLE_ROOT_ANCHOR = R.layout.nltr_year_selection;
    public static final int SNACKBAR_ROOT_ANCHOR = R.layout.nltr_broadening_debt_message;
    public static final int D000_LODGING_ID = R.layout.nltr_lodging;
    public static final int D000_PD_ID = R.layout.nltr_paid_tax;
    public static final int D000_CS_ID = R.layout.nltr_received_child_support;
    public static final int D000_ADE_ID = R.layout.nltr_income_entry;
    public static final int D000_RECEIPT_ID = R.layout.nltr_receipt_card;
    public static final int AD20_AD90_MIXED_INCOME_EVENT = R.layout.nltr_prepop_warning;
}
