package common.app.core.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the address search result row and its subtext lines. */
public final class LayoutIds {
    public static final int searchItem = R.layout.aac_selectable_search_item;
    public static final int subtextItem = R.layout.aac_search_subtext_item;
    private LayoutIds() {
    }
}
