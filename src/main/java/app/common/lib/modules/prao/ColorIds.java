package app.common.lib.modules.prao;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Colour ids read by the prao screens.
 */
public final class ColorIds {
    public static final int primary = R.color.colorPrimary;

    private ColorIds() {
    }
}
