package app.common.lib.android.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Resource ids under the names the views here use; each equals the R field it names. */
public final class BooleanResources {
    public static final int largeFont = R.bool.largeFont;

    private BooleanResources() {
    }
}
