package common.app.base.design.colours;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Colours of the appointment screens' notices. */
public final class ColourPalette {
    public static final int INFO = R.color.appointments_info;
    public static final int WARNING = R.color.appointments_warning;

    private ColourPalette() {
    }
}
