package common.shared.core.base.view;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Resource ids (color) read by the advances, income management and income estimate features.
 */
public final class Colors {
    public static final int overlayBackground = R.color.fie_overlay_background;
    private Colors() {
    }
}
