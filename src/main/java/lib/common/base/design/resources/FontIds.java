package lib.common.base.design.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Fonts of the task dialog header. */
public final class FontIds {
    public static final int titleFont = R.font.title_font;
    public static final int subtitleFont = R.font.title_font;
    private FontIds() {
    }
}
