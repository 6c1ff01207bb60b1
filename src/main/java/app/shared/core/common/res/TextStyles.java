package app.shared.core.common.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Text styles of the income report's receipt. */
public final class TextStyles {
    public static final int emphasis = R.style.bt_body_bold;
    public static final int regular = R.style.bt_body;

    private TextStyles() {
    }
}
