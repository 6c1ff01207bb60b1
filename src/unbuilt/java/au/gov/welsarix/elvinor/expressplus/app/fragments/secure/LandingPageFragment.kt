/*
 * Builds the secure landing page: it inflates a data-bound layout around a
 * LandingPageViewObservable, then fills it with a welcome line, payment summaries, a row of
 * frequently used service shortcuts and a child appointments fragment. Data comes from the shared
 * viewModel, partly through LiveData observers and partly through coroutines tied to the view
 * lifecycle. The appointments child is added only once the fragment has resumed, which
 * resumeSignal tracks across pause and resume. Clicks on shortcuts and payments are forwarded to
 * the hosting LandingPageActivity's menuHandler, and the onboarding screen is started at most once
 * per fragment instance.
 */
package au.gov.welsarix.elvinor.expressplus.app.fragments.secure

import analytics.Analytics
import android.content.Intent
import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.mapping.HtmlFormatter
import app.prefs.PreferenceStore
import app.prefs.UserPreferences
import au.gov.welsarix.elvinor.expressplus.app.activities.secure.LandingPageActivity
import au.gov.welsarix.elvinor.expressplus.app.activities.secure.OnBoardingActivity
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.viewobservables.LandingPageViewObservable
import au.gov.welsarix.elvinor.expressplus.libs.base.views.BmToolbar
import au.gov.welsarix.elvinor.expressplus.libs.base.views.FrequentlyUsedItem
import au.gov.welsarix.elvinor.expressplus.libs.base.views.FrequentlyUsedViewItem
import au.gov.welsarix.elvinor.expressplus.libs.common.preferences.PreferencesEnum
import au.gov.welsarix.elvinor.expressplus.libs.events.BmHelpEvent
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLogger
import au.gov.welsarix.elvinor.expressplus.libs.model.BmHelpContext
import au.gov.welsarix.elvinor.expressplus.libs.model.MenuService
import au.gov.welsarix.elvinor.expressplus.libs.model.ServicesEnum
import au.gov.welsarix.elvinor.expressplus.libs.widget.DhsDialog
import au.gov.welsarix.elvinor.expressplus.services.appointments.landingpage.AppointmentsLandingPageFragment
import au.gov.welsarix.centrelinkexpressplus.R
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch

class LandingPageFragment : LandingPageBaseFragment() {

    /**
     * Guards showOnboardingIfNeeded so that later view recreations of this fragment instance do
     * not start the onboarding activity again.
     */
    private val onboardingShown = AtomicBoolean(false)
    /**
     * Completed in onResume and replaced by a fresh, uncompleted deferred in onPause, so awaiting
     * it suspends until the fragment is next resumed; a second complete without a pause in between
     * just returns false.
     */
    private var resumeSignal = CompletableDeferred<Boolean>()
    /**
     * Null when the fragment is detached or hosted by any other activity type, and callers then do
     * nothing.
     */
    private fun getMenuHandler() = (activity as? LandingPageActivity)?.menuHandler

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View {
        AppLogger.tag(TAG).info("onCreateView")
        val session = viewModel.getSession()
        val taskPresentationModel = viewModel.getTaskPresentationModel()
        val landingPageViewObservable =
                LandingPageViewObservable(session, taskPresentationModel, viewLifecycleOwner)
        val binding: ViewDataBinding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_landing_page, container, false
        )
        binding.setVariable(307, landingPageViewObservable)
        binding.lifecycleOwner = viewLifecycleOwner
        val view = binding.getRoot()
        // Placeholder text shown until setupWelcome, called below through updateLandingPage,
        // replaces it with the customer's name.
        landingPageViewObservable.setWelcomeText(SpannedString.valueOf(getString(R.string.bm_welcome_initial)))
        initToolbar(view)

        updateLandingPage(view, landingPageViewObservable)
        return view
    }

    override fun onPause() {
        super.onPause()
        resumeSignal = CompletableDeferred()
    }

    override fun onResume() {
        super.onResume()
        resumeSignal.complete(true)
    }

    private fun updateLandingPage(
            view: View,
            landingPageViewObservable: LandingPageViewObservable
    ) {
        AppLogger.tag(TAG).info("Updating Landing Page")
        initFrequentItems(view, landingPageViewObservable)
        setupWelcome(landingPageViewObservable)
        loadAppointments()

        // The observer passes both payment values and a click callback; the callback rechecks the
        // LiveData value at click time rather than using the value captured here.
        viewModel.getPaymentsNextLast().observe(viewLifecycleOwner) {
            AppLogger.tag(TAG).info("setupTopViews paymentsNextLast.observe :$it")
            landingPageViewObservable.setPayments(requireContext(), it.next, it.last, { showPaymentsOrUnavailable() })
        }
    }

    private fun showOnboardingIfNeeded() {

        // compareAndSet lets only the first caller through; every later call returns here.
        if (!onboardingShown.compareAndSet(false, true)) return
        val preferenceStore = UserPreferences(requireContext())
        // A missing preference defaults to "true", so onboarding shows on first use; toBoolean
        // yields true only for "true" ignoring case, so any other stored value suppresses it.
        val showOnBoarding = preferenceStore.getStringOrDefault(
                PreferencesEnum.SHOW_ONBOARDING_SCREEN,
                "true").toBoolean()
        if (showOnBoarding) {
            requireContext().startActivity(Intent(requireContext(), OnBoardingActivity::class.java))
            requireActivity().overridePendingTransition(
                    R.anim.bm_nav_slide_in_right,
                    R.anim.bm_nav_slide_out_left)
        }
    }

    private fun initFrequentItems(
            view: View,
            landingPageViewObservable: LandingPageViewObservable
    ) {
        // Layouts without the container skip shortcuts entirely, and no coroutine is launched.
        val frequentlyUsedView =
                view.findViewById(R.id.bm_frequents_container) as ViewGroup? ?: run {
                    AppLogger.tag(TAG).debug("Frequent Items container does not exist")
                    return@initFrequentItems
                }
        // awaitServices suspends until the service list is available; the coroutine is cancelled
        // if the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            val mList = viewModel.awaitServices()
            updateFrequentItems(frequentlyUsedView, mList, landingPageViewObservable)
        }
    }

    private fun loadAppointments() {
        AppLogger.tag(TAG).info("loadAppointments")
        viewLifecycleOwner.lifecycleScope.launch {
            waitForUiThenLoadAppointments()
        }
    }

    /**
     * Each call launches another wait and, once resumed, replaces whatever appointments fragment
     * is currently in the container.
     */
    fun reloadAppointments() {
        loadAppointments()
    }

    private suspend fun waitForUiThenLoadAppointments() {
        AppLogger.tag(TAG).info("waitForUiThenLoadAppointments")
        // Suspends until onResume has completed the current deferred, so the child transaction is
        // not started while the fragment is paused.
        resumeSignal.await()
        val transaction = childFragmentManager.beginTransaction()
        val fragment = AppointmentsLandingPageFragment.newInstance(viewModel.getSession())
        // The child's loading state is forwarded to the viewModel's first-load flag on every
        // change.
        fragment.loading.observe(viewLifecycleOwner) { didLoad ->
            viewModel.setFirstLoad(didLoad)
        }
        fragment.dataReceived.observe(viewLifecycleOwner) { done ->
            if (done) {
                // Only a true value completes readyDeferred; repeated true values have no further
                // effect because a deferred completes once.
                viewModel.readyDeferred.complete(true)
            }
        }
        transaction.replace(R.id.fl_appointments, fragment, "AppointmentsLandingPageFragment")
        // commitAllowingStateLoss commits even if state was already saved, instead of throwing.
        transaction.commitAllowingStateLoss()
    }

    private fun updateFrequentItems(
            frequentlyUsedView: ViewGroup,
            serviceList: List<MenuService>,
            landingPageViewObservable: LandingPageViewObservable
    ) {
        AppLogger.tag(TAG).info("Frequent Update Called")
        // Clears the loading state before the icons are added.
        landingPageViewObservable.setFrequentItemsLoading(false)
        val frequentlyUsedItems = buildFrequentItems(serviceList)

        val inflater = LayoutInflater.from(frequentlyUsedView.context)
        // Each item is inflated unattached and then added with addView, so items keep list order;
        // existing children are not removed, so a second call would append another row.
        frequentlyUsedItems.forEach { se ->
            val binding: ViewDataBinding = DataBindingUtil.inflate(
                    inflater, R.layout.view_icon_label, frequentlyUsedView, false
            )
            binding.setVariable(
                307,
                FrequentlyUsedViewItem(
                    getString(se.moreMenuData.icon),
                    se.moreMenuData.title ?: ""
                )
            )
            frequentlyUsedView.addView(binding.root)
            // Applies the new bindings immediately rather than on the next frame.
            binding.executePendingBindings()

            binding.root.setOnClickListener {
                launchServiceFromFrequentlyUsed(se)
            }
        }
    }

    /**
     * Returns M_UPLOAD first and M_DIGITAL_WALLET last; with an empty list the middle is CCM,
     * DEDUCTIONS, STATEMENTS, giving five items. Otherwise the middle holds the services in
     * comparator order, skipping any that toServicesEnum maps to null, and duplicates are not
     * removed.
     */
    private fun buildFrequentItems(serviceList: List<MenuService>): List<ServicesEnum> =
        mutableListOf<ServicesEnum>().apply {
            add(ServicesEnum.M_UPLOAD)
            if (serviceList.isEmpty()) {
                add(ServicesEnum.CCM)
                add(ServicesEnum.DEDUCTIONS)
                add(ServicesEnum.STATEMENTS)
            } else {
                // Sorts the caller's list in place before mapping.
                Collections.sort(serviceList, MenuService.frequentlyUsedComparator)
                serviceList.forEach { menuService ->
                    FrequentlyUsedItem.toServicesEnum(menuService)?.let { se ->
                        add(se)
                    }
                }
            }
            add(ServicesEnum.M_DIGITAL_WALLET)
        }

    private fun openMenu() {
        val menuHandler = getMenuHandler() ?: return
        // Payments on the landing page lead to the payment history screen.
        menuHandler.launchViewPaymentHistory()
    }

    private fun launchServiceFromFrequentlyUsed(menuItemEnum: ServicesEnum) {
        AppLogger.tag(TAG).info("launchServiceFromFrequentlyUsed '${menuItemEnum.name}'.")
        val menuHandler = getMenuHandler() ?: run {
            AppLogger.tag(TAG)
                    .info("launchServiceFromFrequentlyUsed is returned for'${menuItemEnum.name}', menuHandler is null.")
            return
        }

        // The dispatch runs in the view lifecycle scope, so it is cancelled along with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            when (menuItemEnum) {
                ServicesEnum.STATEMENTS -> menuHandler.launchStatements()
                ServicesEnum.CCS_DASHBOARD -> menuHandler.launchCcsDashboard()
                ServicesEnum.CCM -> menuHandler.launchCcmFlow(null)
                ServicesEnum.M_UPLOAD -> menuHandler.launchUpload()
                ServicesEnum.NEW_REI -> menuHandler.setMoreVisible(false)
                ServicesEnum.FUTURE_REPORTING_DATES -> menuHandler.launchFutureReportingDates()
                ServicesEnum.INCOME_MANAGEMENT -> menuHandler.launchIncomeManagement()
                ServicesEnum.FIE -> menuHandler.launchFie("")
                ServicesEnum.ADVANCES -> menuHandler.launchAdvances()
                ServicesEnum.DEDUCTIONS -> menuHandler.launchDeductions()
                ServicesEnum.M_DIGITAL_WALLET -> menuHandler.refreshLandingPage()
                else -> AppLogger.tag(TAG)
                        .debug("'${menuItemEnum.name}' is not supported in frequentlyUsedCardViewList.")
            }
        }
    }

    private fun showPaymentsOrUnavailable() {
        Analytics.trackEvent("Payments")
        // A null LiveData value means no payment data has arrived, so an unavailable-service alert
        // is shown instead of navigating.
        if (viewModel.getPaymentsNextLast().value != null) {
            openMenu()
        } else {
            DhsDialog.newBuilder()
                .setTitle(R.string.alert)
                    .setMessage(R.string.thisServiceIsCurrentlyUnavailable).show(requireContext())
        }
    }

    companion object {
        const val TAG = "LandingPageFragment"

    }

    private fun setupWelcome(landingPageViewObservable: LandingPageViewObservable) {
        // The customer context provides both the display name for the heading and the first name
        // stored as the last logon name.
        val context = viewModel.getCustomerContext()
        val ctx = requireContext()
        val preferenceStore = PreferenceStore(ctx)
        val welcomeText = HtmlFormatter.formatHtmlLists(
                resources.getString(R.string.bm_welcome_name, context.name.nameForTitle))
        landingPageViewObservable.setWelcomeText(welcomeText)
        preferenceStore.setString(PreferencesEnum.LAST_LOGON_NAME,
                context.name.nonEmptyFirstName)
        // Onboarding is checked only after the welcome text and stored name are set.
        showOnboardingIfNeeded()
    }

    private fun initToolbar(view: View) {
        val toolbar: BmToolbar = view.findViewById(R.id.bm_toolbar)

        val helpButton = toolbar.getHelpButton()
        helpButton?.let {
            it.setOnClickListener {
                // The help event carries the home title string and the HOME context.
                BmHelpEvent(
                        resources.getString(R.string.bm_home),
                        BmHelpContext.HOME
                ).postSticky()
            }
        }
        val mainLabelView = toolbar.getMainLabelView()
        // The toolbar's help button and main label may be absent, in which case each setup step is
        // skipped.
        mainLabelView?.let {it.text = getString(R.string.HomeTitle) }
    }
}
