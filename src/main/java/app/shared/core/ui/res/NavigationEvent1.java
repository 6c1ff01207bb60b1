package app.shared.core.ui.res;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class NavigationEvent1 {
    public static final int financialYearInlineHelp = R.layout.nltr_service_warning;
}
