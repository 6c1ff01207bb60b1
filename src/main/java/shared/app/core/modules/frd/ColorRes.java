package shared.app.core.modules.frd;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Colours of the future reporting dates summary. */
public final class ColorRes {
    public static final int colorPrimary = R.color.colorPrimary;

    private ColorRes() {
    }
}
