package common.app.core.lib.reconciliation;

import app.common.core.childcare.subsidy.BR;

/** Binding variable and property ids of the payment balancing (reconciliation) screens. */
public final class BindingIds {
    public static final int heading = BR.heading;
    public static final int SUB_HEADING = BR.subHeading;
    public static final int pendingAssessment = BR.pendingAssessment;
    public static final int closeButton = BR.closeButton;
    public static final int viewObservable = BR.viewObservable;
    public static final int yearSelectViewObservable = BR.yearSelectViewObservable;

    private BindingIds() {
    }
}
