package core.app.shared.feature.ccm;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Default texts of the circumstance change monitor's screens (shown until the script gives one). */
public final class TextIds {
    public static final int nameLabel = R.string.ccm_name_label;

    private TextIds() {
    }
}
