package app.shared.core.ui.res;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class NavigationEvent2 {
    public static final int financialYear = R.layout.nltr_year_selection;
    public static final int serviceWarning = R.layout.nltr_service_warning;
}
