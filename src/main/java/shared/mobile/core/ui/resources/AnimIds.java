package shared.mobile.core.ui.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Resource ids (anim) read by the advances, income management and income estimate features.
 */
public final class AnimIds {
    public static final int enter = R.anim.adv_enter;
    public static final int exit = R.anim.adv_exit;
    private AnimIds() {
    }
}
