package app.shared.core.lib.enrolment;

import app.common.core.childcare.subsidy.BR;

/**
 * Binding variable ids of the enrolment activity.
 */
public final class BindingIds {
    public static final int viewModel = BR.viewModel;

    private BindingIds() {
    }
}
