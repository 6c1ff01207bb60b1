package shared.app.base.feature.inm;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Colour ids of the income management presentation model; each equals the R field it names. */
public final class InmColors {
    public static final int white = R.color.white;
    public static final int smoky_white = R.color.inm_smoky_white;

    private InmColors() {
    }
}
