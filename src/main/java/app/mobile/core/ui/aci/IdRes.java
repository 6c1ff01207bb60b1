package app.mobile.core.ui.aci;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class IdRes {
    public static final int title = R.id.aci_title;
    public static final int content = R.id.aci_content;
    public static final int navigationPager = R.id.aci_navigation_pager;
    public static final int loading = R.id.aci_loading;
    public static final int slidingLayout = R.id.aci_sliding_layout;
    public static final int helpButton = R.id.aci_help_button;
    public static final int dlsDocuments = R.id.aci_dls_documents;
    public static final int dlsRoot = R.id.aci_dls_root;
}
