package app.shared.lib.core.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Drawable ids of the circumstance change claim stages, under the names the stages read. */
public final class Drawables {
    public static final int img_ccm_cancelled = R.drawable.img_ccm_cancelled;
    public static final int img_ccm_completed = R.drawable.img_ccm_completed;
    public static final int img_ccm_expired = R.drawable.img_ccm_expired;
    public static final int img_ccm_incomplete = R.drawable.img_ccm_incomplete;
    public static final int img_ccm_on_hold = R.drawable.img_ccm_on_hold;
    public static final int img_ccm_rejected = R.drawable.img_ccm_rejected;
    public static final int img_ccm_submitted = R.drawable.img_ccm_submitted;
    public static final int img_ccm_withdrawn = R.drawable.img_ccm_withdrawn;

    private Drawables() {
    }
}
