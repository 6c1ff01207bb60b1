package app.core.common.report.theme;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Fonts of the income report's headings. */
public final class FontIds {
    public static final int heading = R.font.title_font;

    private FontIds() {
    }
}
