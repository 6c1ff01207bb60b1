package shared.core.base.design.theme;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Colours of the booking screens' notices. */
public final class Colors {
    public static final int infoLabel = R.color.appointments_info;
    public static final int interpreterNotice = R.color.appointments_info;
    public static final int warningMessage = R.color.appointments_warning;

    private Colors() {
    }
}
