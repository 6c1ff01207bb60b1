package app.shared.core.ui.res;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class NavItemIds {
    public static final int yearSelectionButton = R.string.nltr_year_selection_button;
    public static final int yes = R.string.nltr_review_yes;
    public static final int no = R.string.nltr_review_no;
}
