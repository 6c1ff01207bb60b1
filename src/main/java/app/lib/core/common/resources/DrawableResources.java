package app.lib.core.common.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Resource ids under the names the views here use; each equals the R field it names. */
public final class DrawableResources {
    public static final int ic_vault = R.drawable.ic_vault;

    private DrawableResources() {
    }
}
