package app.shared.core.lib.childcare;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Binding variable ids of the add-child session details rows. */
public final class BindingIds {
    public static final int title = 299;
    public static final int viewObservable = 313;
    private BindingIds() {
    }
}
