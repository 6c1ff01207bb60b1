package app.core.lib.ccs.withholdings;

import app.common.core.childcare.subsidy.BR;

/**
 * Binding variable ids of the child care withholdings layouts.
 */
public final class BindingIds {
    public static final int viewModel = BR.viewModel;

    private BindingIds() {
    }
}
