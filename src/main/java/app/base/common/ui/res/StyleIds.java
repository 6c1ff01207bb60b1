package app.base.common.ui.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Text appearances of the hours keyboard preview. */
public final class StyleIds {
    public static final int previewNumber = R.style.PreviewNumber;
    public static final int previewUnit = R.style.PreviewUnit;

    private StyleIds() {
    }
}
