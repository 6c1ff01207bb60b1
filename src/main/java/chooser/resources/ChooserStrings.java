package chooser.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Strings of the photo chooser. */
public final class ChooserStrings {
    public static final int chooserTitle = R.string.upload_chooser_title;

    private ChooserStrings() {
    }
}
