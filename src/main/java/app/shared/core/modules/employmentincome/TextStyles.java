package app.shared.core.modules.employmentincome;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Text styles of the income report's tiles. */
public final class TextStyles {
    public static final int emphasis = R.style.bt_body_bold;
    public static final int heading = R.style.bt_sub_heading;

    private TextStyles() {
    }
}
