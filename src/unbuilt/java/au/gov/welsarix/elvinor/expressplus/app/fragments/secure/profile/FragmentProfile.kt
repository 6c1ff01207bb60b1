/*
 * Hosts the profile area: an overview child fragment is shown by default, and navigation events
 * from the profile view model either swap in the relationship or financial detail fragments or
 * hand the contact and study pages to the landing activity's menu handler. onViewCreated clears
 * the child back stack, shows the overview, sets the state to EMPTY and calls loadProfile. That
 * call fetches customer, profile and menu eligibility, sets COMPLETED, passes the result to
 * inflateFragment and the view model, then checks for a deep link. currentPage and needsReload are
 * shared by these paths and decide whether a navigation event opens a page, while the child back
 * stack decides whether back is handled here.
 */
package au.gov.welsarix.elvinor.expressplus.app.fragments.secure.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import au.gov.welsarix.elvinor.expressplus.app.activities.secure.LandingPageActivity
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.ProfileFragment
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.profile.financial.FragmentProfileFinancialDetails
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.profile.overview.OverviewFragment
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.profile.relationship.FragmentProfileRelationshipAndFamilyDetails
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.viewmodels.ProfileViewModel.ProfileState
import au.gov.welsarix.elvinor.expressplus.libs.base.views.BmToolbar
import au.gov.welsarix.elvinor.expressplus.libs.events.BmHelpEvent
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.model.BmHelpContext
import au.gov.welsarix.elvinor.expressplus.libs.model.CustomerContext
import au.gov.welsarix.elvinor.expressplus.libs.model.MenuEligibility
import au.gov.welsarix.elvinor.expressplus.libs.model.Name
import au.gov.welsarix.elvinor.expressplus.libs.profile.model.ProfileSource
import au.gov.welsarix.centrelinkexpressplus.R
import rx.composite.DisposableGroup
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class FragmentProfile : ProfileFragment() {
    private val fragmentProfileOverview by lazy { OverviewFragment() }
    private val financialDetailsFragment by lazy { FragmentProfileFinancialDetails() }
    private val fragmentProfileRelationshipAndFamilyDetails by lazy { FragmentProfileRelationshipAndFamilyDetails() }
    private val disposables = DisposableGroup()
    /**
     * Records the page last set by applyPage; inflateFragment skips a request for this same page
     * unless needsReload is set.
     */
    private var currentPage = Page.OVERVIEW
    /**
     * Guards launchUpdateContact so that a second contact request made while one is running
     * returns at once.
     */
    private val contactUpdating = AtomicBoolean(false)
    /**
     * Set after each view creation so the first request for the page already held in currentPage
     * still opens; cleared as soon as any page opens.
     */
    private var needsReload = false

    /**
     * Starts disabled; backStackListener enables it only while the child back stack has entries,
     * so otherwise system back goes on to the activity.
     */
    private inner class BackCallback : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            childFragmentManager.popBackStack()
            currentPage = Page.OVERVIEW
            updateToolbar()
            // loadProfile refetches only when the view model state is EMPTY; in any other state it
            // only checks for a deep link.
            loadProfile()
            DhsLogger.tag(TAG).debug("onBackPressed true")
        }
    }

    enum class Page {
        OVERVIEW, CONTACT, RELATIONSHIP, FINANCIAL, STUDY
    }

    private val backCallback =  BackCallback()

    /**
     * For example, after displayFragment adds RELATIONSHIP the count becomes 1 and the callback is
     * enabled; popping it brings the count back to 0 and disables it.
     */
    private val backStackListener = FragmentManager.OnBackStackChangedListener {
        backCallback.isEnabled = childFragmentManager.backStackEntryCount > 0
    }

    private fun onHelpClick(view: View) {
        showHelp(view)
    }

    private fun showHelp(view: View) {
        val title = resources.getString(R.string.bm_profile)
        BmHelpEvent(title, BmHelpContext.PROFILE).postSticky()
    }

    private fun onUpNavClick(view: View) {
        onUpNavPressed(view)
    }

    /**
     * Routes up navigation through the dispatcher, so BackCallback handles it whenever it is
     * enabled.
     */
    private fun onUpNavPressed(view: View) = requireActivity().onBackPressedDispatcher.onBackPressed()

    /**
     * applyPage runs inside the coroutine before the commit, so currentPage and the toolbar change
     * together with the transaction; the back stack entry lets back return to the overview.
     */
    private fun displayFragment(page: Page, fragment: Fragment) {
        viewLifecycleOwner.lifecycleScope.launch {
            val transaction = childFragmentManager.beginTransaction()
            applyPage(page)
            transaction.replace(R.id.profile_fragment_holder, fragment)
            transaction.addToBackStack(page.name)
            transaction.commit()
        }
    }

    /**
     * This transaction is not added to the back stack, so the overview stays the base that back
     * pops return to.
     */
    private fun inflateDefaultView() {
        DhsLogger.tag(TAG).debug("inflateDefaultView: ${hashCode()}")
        updateToolbar()
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.profile_fragment_holder, fragmentProfileOverview)
        transaction.commit()
    }

    private fun inflateFragment(page: Page, data: ProfileOverviewData) {
        DhsLogger.tag(TAG).debug("inflateFragment: ${page.name}.")
        // The overview is the default content; other pages open only when changed or after a view reset.
        if ((page == currentPage && !needsReload) || page == Page.OVERVIEW) {
            DhsLogger.tag(TAG).debug("inflateFragment: ${page.name} is return here.")
            return
        }
        // Example: after onViewCreated, currentPage is OVERVIEW and needsReload is true; a
        // RELATIONSHIP event passes, clears the flag and sets currentPage to RELATIONSHIP, so a
        // second RELATIONSHIP event then returns early.
        needsReload = false
        when (page) {
            // Contact and study leave currentPage and the child back stack unchanged; they go
            // through the landing activity's menu handler and do nothing if the host is another
            // activity.
            Page.CONTACT -> launchUpdateContact(data.customer.partnerName)
            Page.RELATIONSHIP -> displayFragment(Page.RELATIONSHIP, fragmentProfileRelationshipAndFamilyDetails)
            Page.FINANCIAL -> displayFragment(Page.FINANCIAL, financialDetailsFragment)
            Page.STUDY -> activity?.let {
                    viewLifecycleOwner.lifecycleScope.launch {
                        val parent = it as? LandingPageActivity
                        parent?.menuHandler?.launchTortaRen()
                    }
                }
            else -> DhsLogger.tag(TAG).warn("Unknown fragment being inflated: ${page.name}")
        }
    }

    /**
     * Restores this fragment's toolbar to the main label with up navigation hidden; does nothing
     * while the view is null.
     */
    private fun updateToolbar() {
        val toolbar = view?.findViewById<BmToolbar>(R.id.profile_toolbar)
        toolbar?.setMainLabel(getString(R.string.bm_profile))
        toolbar?.setUpNavigationVisibility(View.INVISIBLE)
        toolbar?.helpButton?.setOnClickListener { onHelpClick(it) }
    }

    private fun launchUpdateContact(partnerName: Name) {
        // compareAndSet turns false into true only once, so only the first caller goes on until
        // the coroutine resets the flag after the launch call returns.
        if (!contactUpdating.compareAndSet(false, true)) return
        viewLifecycleOwner.lifecycleScope.launch {
            (activity as? LandingPageActivity)?.menuHandler?.launchAddressAccommodationContact(partnerName)
            contactUpdating.set(false)
        }
    }

    private fun loadProfile() {
        DhsLogger.tag(TAG).debug("loadProfile(): profileState = ${profileViewModel.state.name}")
        // PROGRESS is set before the fetch, so a later call made while the fetch runs sees a state
        // other than EMPTY and does not start a second fetch.
        if (profileViewModel.state == ProfileState.EMPTY) {
            viewLifecycleOwner.lifecycleScope.launch {
                DhsLogger.tag(TAG).debug("loadProfile is called.")
                profileViewModel.setState(ProfileState.PROGRESS)

                val customer = viewModel.customerContext

                val (profile, menuEligibility) = viewModel.getProfileWithMenuEligibility()

                val profileOverviewData = ProfileOverviewData(customer, profile, menuEligibility)
                DhsLogger.tag(TAG).debug("Profile data updated.")

                profileViewModel.setState(ProfileState.COMPLETED)
                // inflateFragment runs before updateData and uses currentPage as the requested
                // page; with OVERVIEW it returns at once.
                inflateFragment(currentPage, profileOverviewData)
                profileViewModel.updateData(profileOverviewData)

                navigateToDeepLinkTarget()
            }
        } else {
            navigateToDeepLinkTarget()
        }
    }

    /**
     * The target is cleared before navigating so it is acted on only once, and every non-null
     * target leads to RELATIONSHIP.
     */
    private fun navigateToDeepLinkTarget() {
        viewLifecycleOwner.lifecycleScope.launch {
            if (viewModel.deepLinkTarget != null) {
                viewModel.setDeepLinkTarget(null)
                profileViewModel.navigateToFragment(Page.RELATIONSHIP)
            }
        }
    }

    fun reloadFinancialDetails() {
        financialDetailsFragment.reload()
    }

    fun resetFinancialDetails() {
        financialDetailsFragment.reset()
    }

    /**
     * Looks the toolbar up through the activity and shows up navigation wired to onUpNavClick,
     * whereas updateToolbar hides it.
     */
    private fun setupToolbar(@StringRes mainLabel: Int) {
        val toolbar = activity?.findViewById<BmToolbar>(R.id.profile_toolbar)
        toolbar?.setMainLabel(getString(mainLabel))
        toolbar?.setUpNavigationVisibility(View.VISIBLE)
        toolbar?.setUpNavClickListener { onUpNavClick(it) }
    }

    /**
     * OVERVIEW falls to the else branch and restores the main toolbar.
     */
    private fun applyPage(page: Page) {
        currentPage = page
        when (page) {
            Page.CONTACT -> setupToolbar(R.string.bm_profile_contact_details)
            Page.RELATIONSHIP -> setupToolbar(R.string.bm_profile_relationship_family_details)
            Page.FINANCIAL -> setupToolbar(R.string.bm_profile_financial_details)
            Page.STUDY -> setupToolbar(R.string.bm_profile_title_study_details)
            else -> updateToolbar()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DhsLogger.tag(TAG).debug("onCreate: ${hashCode()}")
        currentPage = Page.OVERVIEW
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        DhsLogger.tag(TAG).debug("onCreateView: ${hashCode()}")
        // Bound to viewLifecycleOwner, so the dispatcher drops the callback once that lifecycle is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)

        // Removing the listener before adding it keeps one registration when the view is recreated
        // on the same fragment instance.
        childFragmentManager.removeOnBackStackChangedListener(backStackListener)
        childFragmentManager.addOnBackStackChangedListener(backStackListener)

        // Collection lasts for the view's lifetime, and each (page, data) event goes through the
        // skip rules in inflateFragment.
        viewLifecycleOwner.lifecycleScope.launch {
            profileViewModel.navigationEvents.collect { (page, data) ->
                inflateFragment(page, data)
            }
        }

        return inflater.inflate(R.layout.bm_fragment_profile_layout, container, false)
    }

    override fun onDestroy() {
        DhsLogger.tag(TAG).debug("onDestroy: ${hashCode()}")
        super.onDestroy()
        // Tied to the fragment's own destruction rather than the view's.
        disposables.dispose()
    }

    override fun onResume() {
        super.onResume()
        DhsLogger.tag(TAG).debug("onResume: ${hashCode()}")
        loadProfile()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DhsLogger.tag(TAG).debug("onViewCreated: ${hashCode()}")

        // Requests one pop per existing entry so a recreated view starts with only the overview;
        // popBackStack is asynchronous, so the pops run after this call.
        repeat(childFragmentManager.backStackEntryCount) {
            childFragmentManager.popBackStack()
        }
        inflateDefaultView()
        needsReload = true
        // Forcing EMPTY makes the following loadProfile refetch even when data was loaded before.
        profileViewModel.setState(ProfileState.EMPTY)
        loadProfile()
    }

    /**
     * Holds the three results of one load, handed both to inflateFragment and to the view model.
     */
    data class ProfileOverviewData(
        val customer: CustomerContext,
        val profile: ProfileSource,
        val menuEligibility: MenuEligibility
    )

    companion object {
        private const val TAG = "ReiDashboardFragment"
    }
}
