package app.core.lib.feature.common.activity;

import app.mobile.core.common.ui.navigation.model.NavigationItem;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Base of the update studies screens: the app's activity, which also takes their navigation bar's
 * taps. Back goes back; the screens handle the other buttons.
 */
public class BaseActivity extends au.gov.welsarix.elvinor.core.base.BaseActivity {

    public void onNavigationItemSelected(NavigationItem item) {
        if (getString(R.string.backIcon).equals(item.getIcon())) {
            onBackPressed();
        }
    }
}
