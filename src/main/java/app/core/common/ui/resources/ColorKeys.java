package app.core.common.ui.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Resource ids (color) read by the advances, income management and income estimate features.
 */
public final class ColorKeys {
    public static final int questionBackground = R.color.adv_question_background;
    private ColorKeys() {
    }
}
