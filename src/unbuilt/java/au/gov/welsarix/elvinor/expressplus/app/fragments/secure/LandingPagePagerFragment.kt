/*
 * Hosts a five-page ViewPager2 whose pages are chosen through a bottom navigation bar, with each
 * page created lazily on first request and reused afterwards. The Session must arrive in the
 * arguments under "session"; newInstance puts it there and the virtual assistant page receives the
 * same value. Observers on the view model keep three badges in step: incomplete tasks on home,
 * unread letters or subscription state on inbox, and a flag on the assistant. Inbox state and
 * unread count are cached in fields and merged by updateUi whenever either one changes.
 */
package au.gov.welsarix.elvinor.expressplus.app.fragments.secure

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenCreated
import androidx.lifecycle.whenResumed
import au.gov.welsarix.elvinor.expressplus.app.activities.secure.landingpage.LandingPagePagerAdapter
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.inbox.InboxFragment
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.inbox.InboxState
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.profile.FragmentProfile
import au.gov.welsarix.elvinor.expressplus.libs.common.events.HideKeyboardEvent
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.DHSTask
import au.gov.welsarix.centrelinkexpressplus.R
import app.databinding.LandingPageBinding6
import kotlinx.coroutines.launch

class LandingPagePagerFragment : LandingPageBaseFragment() {

    /**
     * Set in onCreateView; every later use is null-safe, so badge or page updates made while no
     * view exists do nothing.
     */
    private var binding: LandingPageBinding6? = null

    /**
     * Each page lives behind a lazy holder, so the adapter gets the same instance every time it
     * asks for a position.
     */
    private val landingPageFragmentLazy =
        lazy {
            LandingPageFragment()
        }
    private val landingPageFragment by landingPageFragmentLazy
    private val fragmentProfileOverviewLazy =
        lazy {
            FragmentProfile()
        }
    private val fragmentProfileOverview by fragmentProfileOverviewLazy
    private val inboxFragmentLazy =
        lazy {
            InboxFragment()
        }
    private val inboxFragment by inboxFragmentLazy
    private val virtualAssistantLazy =
        lazy {
            // Building this page reads session, which throws if the arguments have no Session.
            FragmentVirtualAssistant().apply {
                arguments = bundleOf("session" to session)
            }
        }
    private val virtualAssistantFragment by virtualAssistantLazy
    private val moreMenuLazy =
        lazy {
            FragmentMoreMenu()
        }
    private val moreMenuFragment by moreMenuLazy

    /**
     * Starts as LOADING, so the inbox badge stays hidden until the first state arrives.
     */
    private var inboxState = InboxState.LOADING
    private var unreadCount = 0

    companion object Factory {
        /**
         * The only shown way to attach the Session under the key the session lazy reads.
         */
        fun newInstance(session: Session): LandingPagePagerFragment {
            val myFragment =
                LandingPagePagerFragment().apply {
                    arguments = bundleOf("session" to session)
                }
            return myFragment
        }
    }

    private val sessionLazy =
        lazy {
            var retrievedSession: Session? = null
            // API 33 and later use the typed lookup; older versions cast the untyped value, so a
            // non-Session value yields null.
            arguments?.let { args ->
                val parcelable: Session? =
                    if (Build.VERSION.SDK_INT >= 33) {
                        args.getParcelable("session", Session::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        args.getParcelable<Parcelable>("session") as? Session
                    }
                parcelable?.let { session -> retrievedSession = session }
            }
            // Missing or wrong-typed arguments fail on first access to session, not when the
            // fragment is constructed.
            if (retrievedSession != null) {
                return@lazy retrievedSession!!
            } else {
                throw RuntimeException("Failed to find session in arguments.")
            }
        }

    private val session by sessionLazy

    /**
     * Positions follow the same order as the menu ids in onNavItemSelected and selectNavItem. Any
     * other value, e.g. 7, logs a warning and returns the more menu page.
     */
    private fun getFragment(position: Int) =
        when (position) {
            0 -> landingPageFragment
            1 -> fragmentProfileOverview
            2 -> inboxFragment
            3 -> virtualAssistantFragment
            4 -> moreMenuFragment
            else -> {
                DhsLogger.tag("ReiDashboardFragment")
                    .warn("getFragment invalid position: $position.")
                moreMenuFragment
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        DhsLogger.tag("ReiDashboardFragment").log("onCreateView: ${this.hashCode()}")
        val myBinding = LandingPageBinding6.inflate(inflater, container, false)
        binding = myBinding

        myBinding.viewPager.apply {
            adapter =
                LandingPagePagerAdapter(this@LandingPagePagerFragment) { position -> getFragment(position) }

            // disable swiping; use bottom nav instead
            isUserInputEnabled = false

            // keep all five pages alive offscreen
            offscreenPageLimit = 4
        }

        // The listener returns true, so the tapped item is shown as selected.
        myBinding.bottomNav.setOnItemSelectedListener { onNavItemSelected(it) }

        viewModel.virtualAssistantBadge().liveData().observe(viewLifecycleOwner) { show -> updateAssistantBadge(myBinding, show) }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.whenCreated {
                // Each callback emitted here is handed to onCallbackReceived, which delays it
                // until the view is resumed.
                viewModel.lifecycleCallback().observe(viewLifecycleOwner) { callback ->
                    onCallbackReceived(callback)
                }
            }
        }

        viewModel.dhsTasks().liveData().observe(viewLifecycleOwner) { dhsTasks ->
            updateTaskBadge(dhsTasks)
        }

        // Runs before the inbox observers so the cached inboxState and unreadCount are applied to
        // the new binding straight away.
        updateUi()
        viewModel.unreadCount().observe(viewLifecycleOwner) { count ->
            onUnreadCountChanged(count)
        }

        viewModel.inboxState().observe(viewLifecycleOwner) { state ->
            onInboxStateChanged(state)
        }

        return myBinding.root
    }

    /**
     * A badge created without a number shows as a plain dot.
     */
    private fun updateAssistantBadge(myBinding: LandingPageBinding6, show: Boolean) {
        if (show) {
            myBinding.bottomNav.getOrCreateBadge(R.id.bottom_nav_assistant)
            return
        }

        myBinding.bottomNav.removeBadge(R.id.bottom_nav_assistant)
    }

    private fun onCallbackReceived(callback: () -> Unit) {
        DhsLogger.tag("ReiDashboardFragment").log("Received callback from LiveData")
        // If the view is destroyed before reaching RESUMED, the coroutine is cancelled and the
        // callback never runs.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.whenResumed {
                callback()
            }
        }
    }

    private fun onNavItemSelected(it: MenuItem): Boolean {
        // Posted before the page switch and for every selection, including unknown ids.
        HideKeyboardEvent().postSticky()
        // An unknown id only shows a toast, and the method still returns true.
        when (it.itemId) {
            R.id.bottom_nav_home -> {
                navigateTo(0)
            }
            R.id.bottom_nav_profile -> {
                navigateTo(1)
            }
            R.id.bottom_nav_inbox -> {
                navigateTo(2)
            }
            R.id.bottom_nav_assistant -> {
                navigateTo(3)
            }
            R.id.bottom_nav_more -> {
                navigateTo(4)
            }
            else -> Toast.makeText(context, "Unknown navigation", Toast.LENGTH_SHORT).show()
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        DhsLogger.tag("ReiDashboardFragment").log("onDestroy: ${this.hashCode()}")
    }

    override fun onResume() {
        super.onResume()
        DhsLogger.tag("ReiDashboardFragment").log("onResume: ${this.hashCode()}")
    }

    private fun updateTaskBadge(tasks: List<DHSTask>?) {
        // A null list counts as zero. Three tasks with one completed give a badge of 2; with
        // maxCharacterCount 2, counts above 9 show as "9+".
        val count = tasks?.count { !it.isCompleted } ?: 0
        if (count == 0) {
            binding?.bottomNav?.removeBadge(R.id.bottom_nav_home)
        } else {
            val badge = binding?.bottomNav?.getOrCreateBadge(R.id.bottom_nav_home)
            badge?.maxCharacterCount = 2
            badge?.number = count
        }
    }

    private fun onInboxStateChanged(state: InboxState) {
        inboxState = state
        updateUi()
    }

    private fun onUnreadCountChanged(count: Int) {
        unreadCount = count
        updateUi()
    }

    /**
     * Merges the cached state and count: LOADING and any unlisted state hide the badge,
     * UNSUBSCRIBED shows a dot, ACCOUNTS and LETTERS show the count.
     */
    private fun updateUi() {
        DhsLogger.tag("ReiDashboardFragment").log("Refreshing UI: ${inboxState.name}")
        when (inboxState) {
            InboxState.LOADING -> {
                binding?.bottomNav?.removeBadge(R.id.bottom_nav_inbox)
            }
            InboxState.UNSUBSCRIBED -> {
                binding?.bottomNav?.getOrCreateBadge(R.id.bottom_nav_inbox)?.clearNumber()
            }
            InboxState.ACCOUNTS, InboxState.LETTERS -> {
                // The badge is fetched before the zero check; with unreadCount 0 it is removed
                // again, with 5 it shows "5".
                val b = binding?.bottomNav?.getOrCreateBadge(R.id.bottom_nav_inbox)
                if (unreadCount == 0) {
                    binding?.bottomNav?.removeBadge(R.id.bottom_nav_inbox)
                } else {
                    b?.maxCharacterCount = 2
                    b?.number = unreadCount
                }
            }
            else -> {
                binding?.bottomNav?.removeBadge(R.id.bottom_nav_inbox)
            }
        }
    }

    /**
     * Calling any of these three creates the target page if it has not been requested yet.
     */
    fun refreshLandingPage() = landingPageFragment.reloadAppointments()

    fun refreshProfile() = fragmentProfileOverview.reloadFinancialDetails()

    fun resetProfile() = fragmentProfileOverview.resetFinancialDetails()

    /**
     * Changes only the pager; the bottom nav selection is left as it is, so use selectNavItem to
     * keep both in step.
     */
    fun navigateTo(dest: Int) {
        DhsLogger.tag("ReiDashboardFragment").log("displayDest($dest)")
        displayPage(dest)
    }

    private fun displayPage(position: Int) {
        DhsLogger.tag("ReiDashboardFragment").log("setCurrentItem position: $position")
        // Needs a view: viewLifecycleOwner throws when the view does not exist. The page switch
        // has no smooth-scroll animation.
        viewLifecycleOwner.lifecycleScope.launch {
            binding?.viewPager?.setCurrentItem(position, false)
        }
    }

    /**
     * Setting selectedItemId fires the item listener, which also moves the pager. Destinations
     * outside 0 to 4 select home.
     */
    fun selectNavItem(destination: Int) {
        val item =
            when (destination) {
                0 -> R.id.bottom_nav_home
                1 -> R.id.bottom_nav_profile
                2 -> R.id.bottom_nav_inbox
                3 -> R.id.bottom_nav_assistant
                4 -> R.id.bottom_nav_more
                else -> R.id.bottom_nav_home
            }
        viewLifecycleOwner.lifecycleScope.launch {
            binding?.bottomNav?.selectedItemId = item
        }
    }
}
