package app.core.common.report.theme;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Text styles of the income report's headings. */
public final class StyleIds {
    public static final int heading = R.style.bt_sub_heading;

    private StyleIds() {
    }
}
