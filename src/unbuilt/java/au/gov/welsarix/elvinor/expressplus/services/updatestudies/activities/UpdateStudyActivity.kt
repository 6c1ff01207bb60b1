/*
 * Hosts the study-update flow: it reads a Session from the launch intent into a shared view model,
 * then starts a navigation graph inside the fragment holder. The activity registers with the event
 * bus in onResume and unregisters in onPause, and handles SNAEvent and FinishEvent there. Home and
 * logout clicks either act at once or first show a confirmation whose Yes action calls the
 * companion's extension helpers, which pass FinishEvent or LogoutEvent straight to the activity's
 * own onEvent. Help maps the current fragment's help resource, swapped when hasSkb holds, into a
 * web view fragment.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatestudies.activities

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import au.gov.welsarix.elvinor.expressplus.libs.common.events.AlertEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.ConfirmEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.FinishEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.LogoutEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.SNAEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.model.navigation.Item
import au.gov.welsarix.elvinor.expressplus.libs.common.presentationmodel.OnClickListener
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.EventBusProvider
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments.UpdateStudyFragment
import au.gov.welsarix.centrelinkexpressplus.R
import studyutils.hasSkb
import viewmodel.UpdateStudiesViewModel
import app.fragments.WebViewFragment

class UpdateStudyActivity : UpdateStudyActivityBase() {

    companion object UpdateStudyIntents {

        /**
         * Stores the session under the "session" key, which onCreate reads back, so both keys must
         * stay identical.
         */
        @JvmStatic
        fun createIntent(context: Context, session: Session): Intent {
            return Intent(context, UpdateStudyActivity::class.java).apply {
                putExtra("session", session)
            }
        }

        /**
         * Posts through the bus rather than calling onEvent, so it reaches whichever registered
         * subscriber handles FinishEvent; it serves as the OK action of the service-unavailable
         * alert.
         */
        private fun postFinishEvent() {
            val event = FinishEvent(true, 0, null)
            EventBusProvider.getInstance().getEventBus().post(event)
        }

        /**
         * Declared as an extension so the companion can call the instance's onEvent directly,
         * bypassing the bus; the 999 code is passed on unchanged to the FinishEvent handling.
         */
        private fun UpdateStudyActivity.confirmHomeEvent() {
            val event = FinishEvent(true, 999, null)
            this.onEvent(event)
        }

        private fun UpdateStudyActivity.confirmLogoutEvent() {
            val event = LogoutEvent.userLogout()
            this.onEvent(event)
        }
    }

    val viewModel: UpdateStudiesViewModel by viewModels()
    /**
     * Assigned in onCreate; calling getCurrentFragment before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var childFragmentManager: FragmentManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val fragmentContainer = findViewById<FragmentContainerView>(R.id.fragmentHolder)
        val navHost = fragmentContainer.getFragment<NavHostFragment>()
        val navController = navHost.navController

        // From API 33 the typed lookup is used; older versions use the untyped call with a safe
        // cast, so an extra of another type gives null instead of a crash, and that null is still
        // passed to initSession.
        @Suppress("DEPRECATION")
        val session = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("session", Session::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("session") as? Session
        }
        viewModel.initSession(session)

        childFragmentManager = navHost.childFragmentManager

        // Setting the graph last means the start destination is created only after initSession has
        // run.
        navController.setGraph(R.navigation.update_study_navigation)
    }

    @Keep
    override fun onEvent(event: SNAEvent) {
        val bus = EventBusProvider.getInstance().getEventBus()
        // Removing the sticky event stops it being redelivered when the activity registers again
        // in onResume.
        bus.removeStickyEvent(event)
        onEvent(
            AlertEvent(
                null,
                getString(R.string.ServiceNotAvailable),
                false,
                getString(R.string.Ok),
                false,
                OnClickListener { postFinishEvent() })
        )
    }

    @Keep
    override fun onEvent(event: FinishEvent) {
        // popBackStack is only tried for back presses; if it popped a destination the event is
        // consumed, otherwise, such as at the start destination, the base class handles it.
        if (event.isBackPressed && findNavController(R.id.fragmentHolder).popBackStack()) {
            event.removeSticky()
        } else {
            super.onEvent(event)
        }
    }

    override fun onPause() {
        super.onPause()
        val bus = EventBusProvider.getInstance().getEventBus()
        bus.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        val bus = EventBusProvider.getInstance().getEventBus()
        // The check avoids registering the same subscriber twice.
        if (!bus.isRegistered(this)) {
            bus.register(this)
        }
    }

    public override fun getCurrentFragment(): Fragment? {
        val fragments = childFragmentManager.fragments
        // Returns the nav host's first child fragment, or null when it has none.
        return if (fragments.size > 0) fragments[0] else null
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_update_study
    }

    override fun onNavItemClicked(item: Item) {
        super.onNavItemClicked(item)
        val icon = item.icon
        // Icons matching none of these strings get only the base handling.
        when (icon) {
            getString(R.string.homeIcon) -> {
                handleHomeClick(item.isConfirmRequired)
            }
            getString(R.string.logoutIcon) -> {
                handleLogoutClick(item.isConfirmRequired)
            }
            getString(R.string.backIcon) -> {
                onBackPressedDispatcher.onBackPressed()
            }
            getString(R.string.helpOutlinedIcon) -> {
                showHelp()
            }
        }
    }

    fun showHelp() {
        val helpRes = currentHelpResource()
        // Zero means no help is available, for example when the current fragment is not an
        // UpdateStudyFragment, so nothing is shown.
        if (helpRes != 0) {
            val fragment = WebViewFragment.newInstance(
                getString(R.string.Help),
                helpRes,
                R.layout.fragment_student_help_webview
            )
            // Uses the activity's own fragment manager on the same container as the nav host, with
            // a back stack entry so back returns to the flow.
            supportFragmentManager.commit {
                addToBackStack("LocalWebpageFragment")
                replace(R.id.fragmentHolder, fragment, "LocalWebpageFragment")
                setCustomAnimations(
                    R.animator.bottom_slide_in,
                    0,
                    0,
                    R.animator.bottom_slide_out
                )
            }
        }
    }

    fun currentHelpResource(): Int {
        val helpResource = (getCurrentFragment() as? UpdateStudyFragment)?.helpResId ?: 0
        return resolveHelpResource(helpResource)
    }

    fun resolveHelpResource(helpResource: Int): Int {
        // For example, the add-screen help with a session where hasSkb is true yields the with-skb
        // variant; every other resource passes through unchanged.
        if (helpResource == R.raw.update_studies_help_add && hasSkb(viewModel.session)) {
            return R.raw.update_studies_help_add_with_skb
        }
        return helpResource
    }

    fun handleHomeClick(confirmRequired: Boolean) {
        if (confirmRequired) {
            // Answering No does nothing, because its listener is null.
            onEvent(ConfirmEvent(
                null,
                getString(R.string.confirmDataLoss, getString(R.string.return_home)),
                false,
                false,
                getString(R.string.Yes),
                OnClickListener { confirmHomeEvent() },
                getString(R.string.No),
                null
            ))
        } else {
            confirmHomeEvent()
        }
    }

    fun handleLogoutClick(confirmRequired: Boolean) {
        if (confirmRequired) {
            // Same confirmation as for home, but Yes routes a user-logout event straight to
            // onEvent.
            onEvent(ConfirmEvent(
                null,
                getString(R.string.confirmDataLoss, getString(R.string.logout)),
                false,
                false,
                getString(R.string.Yes),
                OnClickListener { confirmLogoutEvent() },
                getString(R.string.No),
                null
            ))
        } else {
            confirmLogoutEvent()
        }
    }
}
