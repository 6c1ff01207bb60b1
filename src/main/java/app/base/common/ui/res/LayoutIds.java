package app.base.common.ui.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the time pager items and the dollar keyboard. */
public final class LayoutIds {
    public static final int timeItem = R.layout.time_item;
    public static final int dollarInputKeyboard = R.layout.dollar_input_keyboard;

    private LayoutIds() {
    }
}
