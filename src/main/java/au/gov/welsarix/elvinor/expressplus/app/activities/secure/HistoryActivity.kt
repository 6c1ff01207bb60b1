/*
 * Hosts the history browser: on creation it inflates the history layout, places a
 * HistoryListBrowserFragment, tagged with its class name, into the history_fragmentView container,
 * and wires the toolbar's navigation button to the back-press dispatcher.
 */
package au.gov.welsarix.elvinor.expressplus.app.activities.secure

import android.os.Bundle
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.sidemenu.HistoryListBrowserFragment
import au.gov.welsarix.centrelinkexpressplus.base.views.BmToolbar
import shared.mobile.core.ui.views.fragments.FragmentNavigator
import au.gov.welsarix.centrelinkexpressplus.R

/**
 * Entry point for History browser
 * Note that we use a fragment to display History browser
 */
class HistoryActivity : HistoryBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bm_activity_history)

        FragmentNavigator.getInstance().showFragment(
            this,
            HistoryListBrowserFragment(),
            "HistoryListBrowserFragment",
            0, 0, 0, 0,
            false, R.id.history_fragmentView, false
        )

        // Going through onBackPressedDispatcher rather than calling finish lets any registered
        // back callbacks run before the activity is closed.
        findViewById<BmToolbar>(R.id.history_toolbar)
            .setUpNavClickListener { onBackPressedDispatcher.onBackPressed() }
    }
}
