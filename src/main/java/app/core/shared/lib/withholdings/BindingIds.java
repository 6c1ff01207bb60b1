package app.core.shared.lib.withholdings;

import app.common.core.childcare.subsidy.BR;

/**
 * Binding variable ids of the withholding update screen.
 */
public final class BindingIds {
    public static final int viewModel = BR.viewModel;

    private BindingIds() {
    }
}
