package common.app.base.display.message;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class LayoutIds {
    public static final int MESSAGE_LAYOUT = R.layout.pch_broadening_debt_message;
}
