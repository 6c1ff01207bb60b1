package common.app.base.binding;

import au.gov.welsarix.elvinor.ccr.BR;

/** Binding variables of the review-form rows: the row's field, the presenter and a card's button. */
public final class BindingVariables {
    public static final int field = BR.model;
    public static final int presenter = BR.presenter;
    public static final int button = BR.button;

    private BindingVariables() {
    }
}
