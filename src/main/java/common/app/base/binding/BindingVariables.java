package common.app.base.binding;

import au.gov.welsarix.elvinor.ccr.BR;

/**
 * Binding variables of the review-form rows (the module's numbers): the row's field, the presenter;
 * a card's button is the carer review's card.
 */
public final class BindingVariables {
    public static final int field = au.gov.welsarix.reviewforms.BR.model;
    public static final int presenter = au.gov.welsarix.reviewforms.BR.presenter;
    public static final int button = BR.button;

    private BindingVariables() {
    }
}
