package shared.app.base.ui.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Resource ids under the names the views here use; each equals the R field it names. */
public final class ColorResources {
    public static final int COLOR_WHITE = R.color.dhs_white;

    private ColorResources() {
    }
}
