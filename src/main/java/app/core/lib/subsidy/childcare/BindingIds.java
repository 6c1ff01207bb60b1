package app.core.lib.subsidy.childcare;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Binding variable ids of the add-child start claim rows. */
public final class BindingIds {
    public static final int item = 156;
    private BindingIds() {
    }
}
