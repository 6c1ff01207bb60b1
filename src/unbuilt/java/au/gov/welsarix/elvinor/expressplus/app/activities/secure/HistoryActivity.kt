package au.gov.welsarix.elvinor.expressplus.app.activities.secure

import android.os.Bundle
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.sidemenu.HistoryListBrowserFragment
import au.gov.welsarix.centrelinkexpressplus.base.views.BmToolbar
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.FragmentLookup
import au.gov.welsarix.centrelinkexpressplus.R

/**
 * Entry point for History browser
 * Note that we use a fragment to display History browser
 */
class HistoryActivity : HistoryBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bm_activity_history)

        FragmentLookup.getInstance().showFragmentWithoutAnimations(
            this,
            HistoryListBrowserFragment(),
            "HistoryListBrowserFragment",
            false, R.id.history_fragmentView, false
        )

        // Going through the dispatcher lets any registered back callbacks, such as those of the
        // history fragment, handle navigation before the activity closes.
        findViewById<BmToolbar>(R.id.history_toolbar)
            .setUpNavClickListener { onBackPressedDispatcher.onBackPressed() }
    }
}
