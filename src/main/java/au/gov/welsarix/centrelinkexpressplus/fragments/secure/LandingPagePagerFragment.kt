/*
 * Hosts a non-swipeable pager of five pages that a bottom navigation bar drives, and keeps the
 * bar's task, inbox and assistant badges in step with their data sources. onCreateView looks up
 * the pager and bar and maps each bar item to a page index through navigateTo. It also registers
 * observers, tied to the view lifecycle, for the assistant tracker, the tasks LiveData, the inbox
 * state and view-model callbacks. onViewCreated then attaches an adapter that builds each page
 * with the getFragment function passed to newInstance. mPager and mNavBar exist only once
 * onCreateView has run, so refreshBadges checks for them while lockInboxTab assumes them.
 */
package au.gov.welsarix.centrelinkexpressplus.fragments.secure

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenCreated
import androidx.lifecycle.whenResumed
import au.gov.welsarix.elvinor.tasks.model.DHSTask
import au.gov.welsarix.elvinor.tasks.presentationmodel.TasksPresentationModel
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.secure.landingpage.NonScrollableViewPager
import au.gov.welsarix.centrelinkexpressplus.fragments.secure.profile.FragmentProfile
import au.gov.welsarix.centrelinkexpressplus.library.letters.service.LettersService
import au.gov.welsarix.centrelinkexpressplus.library.letters.service.LettersService.InboxState.LETTERS
import au.gov.welsarix.centrelinkexpressplus.library.letters.service.LettersService.InboxState.LETTERS_UNREAD
import au.gov.welsarix.centrelinkexpressplus.library.letters.service.LettersService.InboxState.LOADING
import au.gov.welsarix.centrelinkexpressplus.library.letters.service.LettersService.InboxState.SUBSCRIBE
import au.gov.welsarix.widget.DhsDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.core.common.ui.DialogButton
import shared.app.core.feature.letters.inbox.data.repository.InboxRepository
import shared.app.core.feature.pager.adapter.fragment.FragmentPageAdapter
import shared.app.core.ui.fragments.base.BaseFragment
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

class LandingPagePagerFragment : BaseFragment() {
    companion object Factory {
        /**
         * getFragment is lateinit and is set only here, so an instance created any other way
         * throws UninitializedPropertyAccessException when the adapter first asks for a page.
         */
        fun newInstance(getFragment: (position: Int) -> Fragment) =
            LandingPagePagerFragment().apply { configureFactory(getFragment) }
    }

    private lateinit var mPager: NonScrollableViewPager
    private lateinit var mNavBar: BottomNavigationView

    /**
     * Kept as a field so that, when the fragment's view is recreated, the same adapter is attached
     * to the new pager instead of a new one being built.
     */
    private var pagerAdapter: FragmentPageAdapter? = null
    private lateinit var getFragment: (position: Int) -> Fragment

    private fun configureFactory(getFragment: (position: Int) -> Fragment) {
        this.getFragment = getFragment
    }

    /**
     * Display a dialog that lets the user open myGov when the inbox is not available.
     */
    private fun showInboxNotAvailableDialog() {
        DhsDialog.createDefault().apply {
            setMessageStyle(R.string.view_letters_in_mygov)
            setCancelable(false)
            setButtons(
                DialogButton(R.string.mygov_button, DialogButton.primaryStyle()) {
                    viewModel.openMyGovInBrowser()
                },
                DialogButton(R.string.close, DialogButton.secondaryStyle())
            )
            build(requireContext())
        }
    }

    private fun updateTaskBadge(tasks: List<DHSTask>) {
        // Counts the tasks that cannot yet be submitted; for example, three tasks with one
        // submittable give a badge of 2.
        val outstandingTasks = tasks.filterNot { it.canBeSubmitted }.size

        if (outstandingTasks == 0) {
            mNavBar.removeBadge(R.id.bottom_nav_home)
        } else {
            mNavBar.getOrCreateBadge(R.id.bottom_nav_home).apply {
                // A two-character limit caps the displayed number at 9, so 12 outstanding tasks
                // render as "9+".
                maxCharacterCount = 2
                number = outstandingTasks
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        Logger.forTag(TAG).debug("onCreateView: ${hashCode()}")

        val view = inflater.inflate(
            R.layout.bm_fragment_landing_page_pager,
            container,
            false
        )

        mPager = view.findViewById(R.id.landing_page_pager)

        // With paging disabled, the bottom navigation bar is the only way to change pages.
        mPager.pagingEnabled = false
        // With five pages, a limit of 4 keeps every page that has been created attached while the
        // user switches between them.
        mPager.offscreenPageLimit = 4

        mNavBar = view.findViewById(R.id.bm_navbar)

        // Item ids map in order to pages 0 to 4, and returning true marks the tapped item as
        // selected even for an unknown id.
        mNavBar.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.bottom_nav_home -> navigateTo(0)
                R.id.bottom_nav_profile -> navigateTo(1)
                R.id.bottom_nav_inbox -> navigateTo(2)
                R.id.bottom_nav_assistant -> navigateTo(3)
                R.id.bottom_nav_more -> navigateTo(4)
                else -> Toast.makeText(context, "Unknown navigation", Toast.LENGTH_SHORT).show()
            }
            true
        }

        val assistantObserver = AssistantBadgeObserver(mNavBar)

        // The assistant badge follows the tracker's completion flag for as long as the view
        // lifecycle is at least started.
        viewModel.getAssistantTracker().isCompositionCompleted().observe(viewLifecycleOwner, assistantObserver)

        viewLifecycleOwner.lifecycleScope.launch {
            // The callbacks observer is registered inside whenCreated, so registration waits until
            // the view lifecycle has reached CREATED.
            viewLifecycleOwner.whenCreated {
                // Each received callback is run on the main thread once the view lifecycle is resumed
                viewModel.callbacks.observe(
                    viewLifecycleOwner,
                    { callback ->
                        Logger.forTag(TAG).debug("Received callback from LiveData")
                        // Each callback is dispatched to the main thread, and whenResumed holds it
                        // until the view lifecycle is RESUMED, pausing it again if the lifecycle
                        // drops below that state.
                        GlobalScope.launch(Dispatchers.Main) {
                            viewLifecycleOwner.lifecycle.whenResumed {
                                callback.invoke()
                            }
                        }
                    }
                )
            }
        }

        TasksPresentationModel.getInstance().getTasksLiveData().observe(viewLifecycleOwner) {
            updateTaskBadge(it)
        }

        /**
         * Update the navbar to render the inbox in state: LOADING
         */
        updateInboxState(LOADING, mNavBar)

        // The LOADING render just above clears the inbox badge before the repository's current
        // state is delivered through this observer.
        observeInboxState(mNavBar)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.forTag(TAG).debug("onDestroy: ${hashCode()}")
    }

    override fun onResume() {
        super.onResume()
        Logger.forTag(TAG).debug("onResume: ${hashCode()}")
    }

    /**
     * Connect our pager to our fragment adapter
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Logger.forTag(TAG).debug("onViewCreated: ${hashCode()}")

        // The adapter is created only once per fragment instance; its page factory defers to
        // getFragment on every page request.
        if (pagerAdapter == null) {
            pagerAdapter =
                FragmentPageAdapter(childFragmentManager) { pageIndex ->
                    getFragment.invoke(pageIndex)
                }
        }

        mPager.adapter = pagerAdapter
    }

    /**
     * This uses viewLifecycleOwner, so it may be called only while the fragment has a view,
     * between onCreateView and onDestroyView.
     */
    fun observeInboxState(navBar: BottomNavigationView) {
        InboxRepository.getInstance()
            .getInboxState()
            .observe(viewLifecycleOwner, { state ->
                Logger.forTag(TAG).debug("observeInboxState:$state")
                updateInboxState(state, navBar)
            })
    }

    /**
     * Update the navbar to render the inbox in state: unread count.
     */
    fun refreshNavBar(
        state: LettersService.InboxState?,
        unreadCount: Int,
        navBar: BottomNavigationView
    ) {
        // A locked inbox overrides every state and always leaves the inbox item without a badge.
        if (inboxLocked) {
            navBar.removeBadge(R.id.bottom_nav_inbox)
            return
        }
        Logger.forTag(TAG).debug("Refreshing UI: ${state?.name}")
        // The only states that can leave a badge are SUBSCRIBE, which shows a dot without a
        // number, and LETTERS_UNREAD with a non-zero count.
        when (state) {
            LOADING -> {
                navBar.removeBadge(R.id.bottom_nav_inbox)
            }
            SUBSCRIBE -> {
                navBar.getOrCreateBadge(R.id.bottom_nav_inbox).clearNumber()
            }
            LETTERS -> {
                navBar.removeBadge(R.id.bottom_nav_inbox)
            }
            LETTERS_UNREAD -> {
                navBar.getOrCreateBadge(R.id.bottom_nav_inbox).apply {
                    // When the unread count is zero, the badge that getOrCreateBadge just made is
                    // removed again at once.
                    if (unreadCount == 0) {
                        navBar.removeBadge(R.id.bottom_nav_inbox)
                    } else {
                        maxCharacterCount = 2
                        number = unreadCount
                    }
                }
            }
            else -> {
                navBar.removeBadge(R.id.bottom_nav_inbox)
            }
        }
    }

    /**
     * Only lockInboxTab sets this flag, and nothing in this class clears it.
     */
    private var inboxLocked = false

    /**
     * The destination indices match the page order that the navigation listener uses.
     */
    fun navigateTo(destination: Int) {
        when (destination) {
            2 -> {
                Logger.forTag(TAG).debug("displayDest(DEST_INBOX)")
                // isInboxNotAvailable is called from a coroutine, so the inbox check runs in
                // lifecycleScope before any page change.
                lifecycleScope.launch {
                    if (viewModel.isInboxNotAvailable()) showInboxNotAvailableDialog() else selectPage(2)
                }
            }
            3 -> {
                Logger.forTag(TAG).debug("displayDest(DEST_ASSISTANT)")
                selectPage(3)
            }
            1 -> {
                Logger.forTag(TAG).debug("displayDest(DEST_PROFILE)")
                selectPage(1)
                (getFragment(1) as? FragmentProfile)?.refreshUI()
            }
            0 -> {
                Logger.forTag(TAG).debug("displayDest(DEST_LANDING)")
                selectPage(0)
            }
            4 -> {
                Logger.forTag(TAG).debug("displayDest(DEST_MORE)")
                selectPage(4)
            }
            else -> {
                // Unknown destinations are only logged, and the current page stays as it is.
                Logger.forTag(TAG).warn("Navigation request to unrecognised destination: '%1\$s'", destination)
            }
        }
    }

    private fun selectPage(position: Int) {
        Logger.forTag(TAG).debug("setCurrentItem position: $position")
        // The page change is posted as a main-thread coroutine, so it happens after the current
        // call returns, and passing false jumps straight to the page without animation.
        GlobalScope.launch(Dispatchers.Main) {
            mPager.setCurrentItem(position, false)
        }
    }

    /**
     * Update the navBar to reflect the current state of the Inbox
     */
    private fun updateInboxState(newState: LettersService.InboxState, navBar: BottomNavigationView) {
        // Get the current unread count, or 0 if not unread.
        val count =
            if (newState == LETTERS_UNREAD) {
                // The repository is asked for the unread count only in the LETTERS_UNREAD state;
                // every other state passes 0.
                InboxRepository.getInstance().getUnreadCount()
            } else 0
        refreshNavBar(newState, count, navBar)
    }

    /** Shows the task and inbox badges for the current tasks and inbox state again. */
    fun refreshBadges() {
        // Before onCreateView the bar does not exist yet, so nothing is redrawn; otherwise each
        // badge is redrawn from its source's latest value, if it has one.
        if (!::mNavBar.isInitialized) return
        TasksPresentationModel.getInstance().getTasksLiveData().value?.let { updateTaskBadge(it) }
        InboxRepository.getInstance().getInboxState().value?.let { updateInboxState(it, mNavBar) }
    }

    fun lockInboxTab() {
        // mNavBar is used without an isInitialized check, so this must be called after
        // onCreateView.
        inboxLocked = true
        // Because inboxLocked is already true, refreshNavBar returns early after removing the
        // inbox badge, and the null state is never examined.
        refreshNavBar(null, 0, mNavBar)
    }

}
