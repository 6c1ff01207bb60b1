package lib.app.base.design.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Row layouts of the options list. */
public final class LayoutIds {
    public static final int item_option = R.layout.item_option;
    public static final int item_option_checkable = R.layout.item_option_checkable;
    private LayoutIds() {
    }
}
