package common.app.core.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Views of the address search result row and its subtext lines. */
public final class IdResources {
    public static final int subtexts = R.id.aac_search_item_subtexts;
    public static final int subtext = R.id.aac_search_item_subtext;
    private IdResources() {
    }
}
