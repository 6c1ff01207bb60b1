package app.common.base.ui.values;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class Colors {
    public static final int reasonBackground = R.color.nltr_reason_background;
    public static final int reasonSelectedBackground = R.color.nltr_reason_selected_background;
}
