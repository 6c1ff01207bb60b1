package app.common.base.ui.values;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class NavItemIds {
    public static final int primaryButtonLabel = R.string.nltr_primary_button;
}
