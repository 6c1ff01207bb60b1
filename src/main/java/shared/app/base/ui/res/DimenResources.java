package shared.app.base.ui.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Resource ids under the names the views here use; each equals the R field it names. */
public final class DimenResources {
    public static final int DIMEN_TEXT_LARGE = R.dimen.text_large;
    public static final int DIMEN_TEXT_XSMALL = R.dimen.text_xsmall;

    private DimenResources() {
    }
}
