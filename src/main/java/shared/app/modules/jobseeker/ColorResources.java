package shared.app.modules.jobseeker;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Colours of the transition-to-jobseeker message boxes. */
public final class ColorResources {
    public static final int primary = R.color.colorPrimary;
    public static final int infoBox = R.color.colorPrimary;

    private ColorResources() {
    }
}
