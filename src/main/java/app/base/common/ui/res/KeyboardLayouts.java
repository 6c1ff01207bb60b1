package app.base.common.ui.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Key layouts of the in-app keyboards. */
public final class KeyboardLayouts {
    public static final int dollarKeyboard = R.xml.dollar_keyboard;

    private KeyboardLayouts() {
    }
}
