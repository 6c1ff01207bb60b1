package app.core.common.report.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Views of the income report's employment diary message. */
public final class ViewIds {
    public static final int messageHeader = R.id.rei_diary_header;
    public static final int messageDivider = R.id.rei_diary_divider;

    private ViewIds() {
    }
}
