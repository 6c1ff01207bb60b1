package app.common.base.ui.values;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class NavigationEvent2 {
    public static final int serviceWarning = R.layout.nltr_service_warning;
}
