package app.shared.core.features.uploads;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Colours of the upload documents screens. */
public final class ColorResources {
    public static final int reddy_pink = R.color.reddy_pink;
    public static final int supplementary_grey = R.color.supplementary_grey;
    public static final int red = R.color.upload_red;
    public static final int blue = R.color.upload_blue;

    public static final int headerBackground = R.color.upload_blue;
    public static final int help_text = R.color.upload_help_text;

    private ColorResources() {
    }
}
