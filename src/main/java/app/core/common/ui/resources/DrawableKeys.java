package app.core.common.ui.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Resource ids (drawable) read by the advances, income management and income estimate features.
 */
public final class DrawableKeys {
    public static final int questionBackground = R.drawable.adv_question_background;
    private DrawableKeys() {
    }
}
