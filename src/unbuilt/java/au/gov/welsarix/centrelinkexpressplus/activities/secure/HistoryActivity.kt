/*
 * Hosts the history list on a screen with a toolbar whose navigation button acts as the back
 * button, and closes the activity once back presses leave the fragment back stack empty.
 */
package au.gov.welsarix.centrelinkexpressplus.activities.secure

import android.os.Bundle
import android.view.View

import au.gov.welsarix.elvinor.common.context.CustomActivity
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.base.views.BmToolbar

import base.app.core.modules.history.views.list.HistoryFragment
import base.app.core.ui.screens.navigation.FragmentNavigator

class HistoryActivity : CustomActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bm_activity_history)

        FragmentNavigator.getInstance().addFragment(this, HistoryFragment(), "Tag", false, R.id.fragmentView, false)

        val historyToolbar = findViewById<BmToolbar>(R.id.history_toolbar)
        historyToolbar.setUpNavClickListener(View.OnClickListener {
            onBackPressed()
        })
    }

    public override fun onBackPressed() {
        super.onBackPressed()

        val fm = supportFragmentManager

        // The check runs after super.onBackPressed has popped an entry, so the activity closes as
        // soon as no back stack entries remain.
        if (fm.backStackEntryCount == 0) {
            finish()
        }
    }

}
