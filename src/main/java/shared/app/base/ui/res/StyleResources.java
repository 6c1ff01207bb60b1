package shared.app.base.ui.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Resource ids under the names the views here use; each equals the R field it names. */
public final class StyleResources {
    public static final int SWITCH_STYLE = R.attr.switchViewStyle;

    private StyleResources() {
    }
}
