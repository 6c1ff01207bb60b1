package common.app.core.lib.childcare;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Binding variable ids of the add-child claim dashboard rows. */
public final class BindingIds {
    public static final int model = 181;
    private BindingIds() {
    }
}
