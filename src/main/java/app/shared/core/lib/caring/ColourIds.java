package app.shared.core.lib.caring;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Colours of the caring details dashboard.
 */
public final class ColourIds {
    public static final int cardBackground = R.color.ucd_card_background;
    public static final int warning = R.color.ucd_warning;
    public static final int message_text = R.color.ucd_message_text;

    private ColourIds() {
    }
}
