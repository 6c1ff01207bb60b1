package app.common.lib.modules.prao;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Animation ids read by the prao question widgets.
 */
public final class AnimIds {
    public static final int error = R.anim.anim_shake;

    private AnimIds() {
    }
}
