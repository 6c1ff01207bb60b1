package lib.shared.core.features.nltr;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class NavigationEvent {
    public static final int SHOW_HELP = R.layout.nltr_income_help;
}
