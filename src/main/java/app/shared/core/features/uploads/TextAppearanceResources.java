package app.shared.core.features.uploads;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Text appearances of the upload documents screens' rows. */
public final class TextAppearanceResources {
    public static final int title_item_style = R.style.title_item_style;
    public static final int text_item_style = R.style.text_item_style;
    public static final int error_title_item_style = R.style.error_title_item_style;
    public static final int error_text_item_style = R.style.error_text_item_style;

    public static final int headerTitle = R.style.upload_header_title;
    public static final int help_text = R.style.upload_help_text;

    private TextAppearanceResources() {
    }
}
