package g.a.b.d.k;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Banner colours of the text message levels. */
public final class ResIds {
    public static final int infoColour = R.color.bs_styles_information;
    public static final int warningColour = R.color.bs_styles_warning;
    public static final int errorColour = R.color.bs_styles_error;
    private ResIds() {
    }
}
