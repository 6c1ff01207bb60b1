package support.app.base.common.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Resource ids (color) read by the advances, income management and income estimate features.
 */
public final class Colors {
    public static final int REJECTED_BACKGROUND = R.color.adv_rejected_background;
    public static final int DEFAULT_BACKGROUND = R.color.adv_default_background;
    private Colors() {
    }
}
