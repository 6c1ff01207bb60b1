package app.shared.core.features.uploads;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Colours of the upload documents screens. */
public final class ColorResources {
    public static final int reddy_pink = R.color.reddy_pink;
    public static final int supplementary_grey = R.color.supplementary_grey;

    private ColorResources() {
    }
}
