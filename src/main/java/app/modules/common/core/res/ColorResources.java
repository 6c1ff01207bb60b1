package app.modules.common.core.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Colour ids of the employment-status views; each equals the R field it names. */
public final class ColorResources {
    public static final int BACKGROUND = R.color.res_sliding_background;

    private ColorResources() {
    }
}
