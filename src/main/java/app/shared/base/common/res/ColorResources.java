package app.shared.base.common.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Resource ids under the names the views here use; each equals the R field it names. */
public final class ColorResources {
    public static final int toggleCheckedText = R.color.toggle_checked_text;
    public static final int wiggleBackground = R.color.wiggle_background;

    private ColorResources() {
    }
}
