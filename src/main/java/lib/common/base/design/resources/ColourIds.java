package lib.common.base.design.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Icon colours of the task dialog types. */
public final class ColourIds {
    public static final int defaultIcon = R.color.bs_styles_information;
    public static final int informationIcon = R.color.bs_styles_information;
    public static final int errorIcon = R.color.bs_styles_error;
    public static final int successIcon = R.color.bs_styles_success;
    public static final int warningIcon = R.color.bs_styles_warning;
    private ColourIds() {
    }
}
