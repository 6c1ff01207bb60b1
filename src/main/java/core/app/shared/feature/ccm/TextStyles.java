package core.app.shared.feature.ccm;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Text appearances of the circumstance change monitor's headings and body text. */
public final class TextStyles {
    public static final int H2 = R.style.bt_sub_heading;
    public static final int Body = R.style.bt_body;

    public static final int sub_heading_text = R.style.bt_sub_heading;

    private TextStyles() {
    }
}
