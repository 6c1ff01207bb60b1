package app.shared.core.modules.advances;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Styleable ids read by the advances list view.
 */
public final class Styleables {
    public static final int[] listViewShowingAllChildren = R.styleable.ListViewShowingAllChildren;
    public static final int listViewShowingAllChildrenExtraHeight = R.styleable.ListViewShowingAllChildren_listExtraHeight;

    private Styleables() {
    }
}
