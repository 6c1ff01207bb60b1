package shared.app.base.ui.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Resource ids under the names the views here use; each equals the R field it names. */
public final class AnimResources {
    public static final int ANIM_ZOOM_IN = R.anim.zoom_in;

    private AnimResources() {
    }
}
