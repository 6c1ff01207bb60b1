package shared.core.lib.ui.cards;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class CardLayouts {
    public static final int helpOverlay = R.layout.nltr_help;
    public static final int incomesCard = R.layout.nltr_incomes_card;
    public static final int reviewLodgingCard = R.layout.nltr_review_lodging_card;
    public static final int reviewIncomesCard = R.layout.nltr_review_incomes_card;
}
