package app.core.common.design.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Fonts of dialog titles. */
public final class FontIds {
    public static final int titleFont = R.font.title_font;

    private FontIds() {
    }
}
