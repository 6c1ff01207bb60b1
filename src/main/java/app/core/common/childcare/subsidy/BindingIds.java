package app.core.common.childcare.subsidy;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Binding variable ids of the add-child provider dashboard rows. */
public final class BindingIds {
    public static final int viewModel = 312;
    public static final int viewObservable = 313;
    private BindingIds() {
    }
}
