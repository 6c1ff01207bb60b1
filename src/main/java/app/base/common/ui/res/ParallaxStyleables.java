package app.base.common.ui.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Styleable of the dollar keyboard. */
public final class ParallaxStyleables {
    public static final int[] DollarInputKeyboard = R.styleable.DollarInputKeyboard;
    public static final int DollarInputKeyboard_maxDigits = R.styleable.DollarInputKeyboard_maxDigits;

    private ParallaxStyleables() {
    }
}
