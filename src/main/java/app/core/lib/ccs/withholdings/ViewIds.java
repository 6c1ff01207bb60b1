package app.core.lib.ccs.withholdings;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * View ids of the child care withholdings screens.
 */
public final class ViewIds {
    public static final int scene_root = R.id.scene_root;

    private ViewIds() {
    }
}
