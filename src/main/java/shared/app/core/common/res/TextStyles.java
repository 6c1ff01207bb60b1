package shared.app.core.common.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Resource ids (style) read by the advances, income management and income estimate features.
 */
public final class TextStyles {
    public static final int instalmentText = R.style.adv_instalment_text;
    public static final int instalmentTitle = R.style.adv_instalment_title;
    public static final int instalmentValue = R.style.adv_instalment_value;
    private TextStyles() {
    }
}
