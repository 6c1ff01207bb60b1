package app.shared.core.modules.common.base;

import android.os.Bundle;
import android.view.View;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.common.context.CustomActivity;
import au.gov.welsarix.elvinor.common.views.navigation.NavigationPager;

import app.mobile.core.common.ui.navigation.model.NavigationItem;

/**
 * Base of the fragment-driven flows: the activity shows its screens in one fragment container and
 * hands navigation item clicks to onNavigationItemClicked.
 */
public class BaseActivity extends CustomActivity implements NavigationPager.OnNavigationItemClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
    }

    @Override
    public void onClick(View v, NavigationItem item) {
        onNavigationItemClicked(item);
    }

    public void onNavigationItemClicked(NavigationItem navigationItem) {
    }
}
