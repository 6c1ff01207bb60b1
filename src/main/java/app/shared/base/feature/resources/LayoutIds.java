package app.shared.base.feature.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the income report's JobKeeper question (an option list screen). */
public final class LayoutIds {
    public static final int jobKeeperLayout = R.layout.rei_fragment_optionlist_next_cancel;

    private LayoutIds() {
    }
}
