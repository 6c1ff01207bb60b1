package shared.core.lib.common.ui;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Navigation ids of the income management history and organisation search states; each equals the R field it names. */
public final class ResourceIds {
    public static final int history = R.xml.inm_history_navigation;
    public static final int orgSearch = R.xml.inm_org_search_navigation;

    private ResourceIds() {
    }
}
