package app.shared.core.addresscontact;

import au.gov.welsarix.centrelinkexpressplus.R;

/** View and navigation destination ids of the address, accommodation and contact details flow. */
public class IdResources {
    public static final int toolbar = R.id.toolbar;
    public static final int main_nav_host_fragment = R.id.main_nav_host_fragment;
    public static final int top_level_fragment = R.id.top_level_fragment;
    public static final int dashboard_fragment = R.id.dashboard_fragment;
    public static final int close_on_back_fragment = R.id.close_on_back_fragment;
    public static final int back_disabled_fragment = R.id.back_disabled_fragment;
    public static final int second_back_disabled_fragment = R.id.second_back_disabled_fragment;
    public static final int dynamic_title_fragment = R.id.dynamic_title_fragment;
    public static final int home_continue_fragment = R.id.home_continue_fragment;
    public static final int return_home_fragment = R.id.return_home_fragment;
}
