package shared.app.core.common.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Resource ids (style) read by the advances, income management and income estimate features.
 */
public final class StyleIds {
    public static final int discontinue_text_highlight = R.style.adv_discontinue_text_highlight;
    private StyleIds() {
    }
}
