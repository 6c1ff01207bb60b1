package shared.app.lib.features.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Colours of the study details screens.
 */
public final class Colors {
    public static final int messageBoxColor = R.color.bt_info_color;

    private Colors() {
    }
}
