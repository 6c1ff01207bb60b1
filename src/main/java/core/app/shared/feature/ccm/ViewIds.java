package core.app.shared.feature.ccm;

import au.gov.welsarix.centrelinkexpressplus.R;

/** View ids the circumstance change monitor's screens look up (the activity's menu has help only). */
public final class ViewIds {
    public static final int MyClaimsView = R.id.ccmClaimsList;
    public static final int rvClaims = R.id.ccmClaimsList;
    public static final int ccm_menu_help = R.id.helpMenuItem;
    public static final int ccm_menu_share = R.id.ccmShareMenuItem;

    public static final int rvClaimStatus = R.id.ccmClaimStatusList;
    public static final int TaskListView = R.id.ccmTaskList;

    private ViewIds() {
    }
}
