/*
 * Home screen fragment that fills its layout once the view is inflated. The toolbar is wired
 * first. A view-lifecycle coroutine then finds the four frequently-used cards and the payment
 * group, binds cards from the services awaited on the view model, writes the greeting, starts the
 * payment summary fetch, embeds the appointments fragment and refreshes tasks. A failed payment
 * fetch is retried through a Handler runnable that onDestroyView cancels. Rebuilding the
 * appointments fragment is gated by refreshPending: loadAppointments sets it and
 * internalRefreshAppointments consumes it.
 */
package au.gov.welsarix.centrelinkexpressplus.fragments.secure

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import au.gov.welsarix.appointments.landingpage.AppointmentsLandingPageFragment
import au.gov.welsarix.elvinor.common.preferences.PreferencesEnum
import au.gov.welsarix.elvinor.tasks.presentationmodel.TasksPresentationModel
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.secure.LandingPageActivity
import au.gov.welsarix.centrelinkexpressplus.base.views.BmFreqCardView
import au.gov.welsarix.centrelinkexpressplus.base.views.BmToolbar
import au.gov.welsarix.centrelinkexpressplus.base.views.FrequentlyUsedItem
import au.gov.welsarix.centrelinkexpressplus.base.views.landingpage.PaymentGroup
import au.gov.welsarix.centrelinkexpressplus.library.common.model.BmHelpContext
import au.gov.welsarix.centrelinkexpressplus.library.common.model.ServicesEnum
import au.gov.welsarix.centrelinkexpressplus.library.events.BmHelpEvent
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.CustomerContext
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.PortalService
import au.gov.welsarix.viewpaymenthistory.ViewPaymentHistoryActivity
import bolts.Task
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.core.common.platform.analytics.TrackerProvider
import app.core.common.platform.utils.DialogHelper
import app.prefs.PreferenceStore
import shared.app.core.ui.fragments.base.BaseFragment
import app.mapping.HtmlFormatter
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class LandingPageFragment : BaseFragment() {

    /**
     * Assigned in setupTopViews and stays null until then; remoteConfigLoaded reads it afterwards
     * to start fetchPayments.
     */
    private var paymentGroup: PaymentGroup? = null
    private var frequentsContainer: ViewGroup? = null
    /**
     * Card slots in display order, filled by index in bindFrequentItems; an entry is null if its
     * view id is not found in the container.
     */
    private var frequentCards: ArrayList<BmFreqCardView?>? = null
    /**
     * The one pending payment retry; each failure removes it before posting a new one, and
     * onDestroyView cancels it.
     */
    private var retryRunnable: Runnable? = null
    /**
     * A no-argument Handler posts to the Looper of the thread that constructs the fragment.
     */
    private val handler = Handler()
    private var greetingView: TextView? = null
    /**
     * True means the appointments fragment must be built or rebuilt; internalRefreshAppointments
     * clears it atomically so one request triggers one rebuild.
     */
    private val refreshPending = AtomicBoolean(false)

    /**
     * Null when the fragment is detached or the host is another activity, so callers skip their
     * work instead of failing on a cast.
     */
    private val landingActivity: LandingPageActivity?
        get() = if (isAdded) activity as? LandingPageActivity else null

    /**
     * Runs in the view lifecycle scope and returns silently when no activity or menu handler is
     * available. NEW_REI refreshes the landing content with false instead of opening a screen; FIE
     * is launched with an empty string and CCM with null; any other value is only logged.
     */
    private fun launchServiceFromFrequentlyUsed(menuItemEnum: ServicesEnum) {
        viewLifecycleOwner.lifecycleScope.launch {
            val portalMenuHandler = landingActivity?.portalMenuHandler ?: return@launch
            when (menuItemEnum) {
                ServicesEnum.M_UPLOAD -> portalMenuHandler.launchUploadDocuments()
                ServicesEnum.NEW_REI -> portalMenuHandler.refreshLanding(false)
                ServicesEnum.FUTURE_REPORTING_DATES -> portalMenuHandler.launchFutureReportingDates()
                ServicesEnum.INCOME_MANAGEMENT -> portalMenuHandler.launchIncomeManagement()
                ServicesEnum.FIE -> portalMenuHandler.launchFie("")
                ServicesEnum.CCS_DASHBOARD -> portalMenuHandler.launchCcsDashboard()
                ServicesEnum.ADVANCES -> portalMenuHandler.launchAdvances()
                ServicesEnum.CCM -> portalMenuHandler.launchCcmFlow(null)
                ServicesEnum.DEDUCTIONS -> portalMenuHandler.launchDeductions()
                ServicesEnum.STATEMENTS -> portalMenuHandler.launchStatements()
                else -> Logger.forTag(TAG).error("'${menuItemEnum.name}' is not supported in frequentlyUsedCardViewList.")
            }
        }
    }

    private fun openPaymentHistory() {
        val remoteConfig = viewModel.remoteConfig
        // Returns without opening anything when the service is unavailable for this context and
        // remote config.
        if (ServicesEnum.VIEW_PAYMENT_HISTORY.isServiceNotAvailable(requireContext(), remoteConfig)) {
            return
        }
        val intent = ViewPaymentHistoryActivity.createIntent(requireContext(), viewModel.session)
        // Started on the activity with request code 0, so the result reaches the activity's
        // onActivityResult, not this fragment.
        requireActivity().startActivityForResult(intent, 0)
        requireActivity().overridePendingTransition(R.anim.bottom_slide_in, android.R.anim.fade_out)
    }

    private fun loadAppointments(forceRefresh: Boolean) {
        Logger.forTag(TAG).debug("loadAppointments forceRefresh: $forceRefresh")
        val fragmentManager = requireActivity().supportFragmentManager
        val fragment = fragmentManager.findFragmentByTag("AppointmentsLandingPageFragment")
        // Pending when no appointments fragment is registered under the tag yet, or when forced.
        // For example, the first load finds none, sets true and builds it; a later call with false
        // and an existing fragment sets false and does nothing.
        refreshPending.set((fragment == null) || forceRefresh)
        internalRefreshAppointments()
    }

    /**
     * Flags the customer's tasks to be loaded again.
     */
    fun onHistoryItemCreated() {
        // Needs a live view, because viewLifecycleOwner throws when the fragment has no view.
        viewLifecycleOwner.lifecycleScope.launch {
            // Uses the same crn and baseUrl arguments as refreshTasks.
            TasksPresentationModel.getOrCreate(
                viewModel.isamContext.crn,
                viewModel.session.baseUrl
            ).initialLoadFlag.set(true)
        }
    }

    fun reloadAppointments() {
        // Forces a rebuild even when the appointments fragment already exists.
        loadAppointments(true)
    }

    fun refreshTasks() {
        TasksPresentationModel.getOrCreate(
            viewModel.isamContext.crn,
            viewModel.session.baseUrl
        ).refresh(viewModel.remoteConfig)
    }

    /**
     * Order matters: the card views are found before the cards are bound, and setupTopViews
     * assigns paymentGroup before fetchPayments reads it. updateWelcome suspends on the customer
     * lookup, so payments, appointments and tasks start only after it returns. initFrequentItems
     * launches its own coroutine and does not block this sequence.
     */
    private suspend fun remoteConfigLoaded(view: View) {
        Logger.forTag(TAG).debug("Updating Landing Page")
        initFrequentItemViews(view)
        setupTopViews(view)
        initFrequentItems()
        updateWelcome()
        paymentGroup?.let { fetchPayments(it) }
        loadAppointments(false)
        refreshTasks()
    }

    private fun setupToolbar(view: View) {
        val toolbar = view.findViewById<BmToolbar>(R.id.bm_toolbar)
        // The help button posts a sticky help event titled with the home string in the HOME
        // context.
        toolbar.helpButton?.setOnClickListener {
            val helpToolbarTitle = resources.getString(R.string.bm_home)
            BmHelpEvent(helpToolbarTitle, BmHelpContext.HOME).postSticky()
        }
        toolbar.mainLabelView?.text = getString(R.string.HomeTitle)
        // Cached here so updateWelcome can set the greeting later.
        greetingView = view.findViewById(R.id.tv_greeting)
    }

    private fun initFrequentItemViews(view: View) {
        frequentsContainer = view.findViewById(R.id.bm_frequents_container)
        // If the container is missing, frequentCards stays null and bindFrequentItems also returns
        // early.
        if (frequentsContainer == null) {
            Logger.forTag(TAG).error("Frequent Items container does not exist")
            return
        }

        frequentCards = ArrayList()
        frequentCards?.apply {
            add(frequentsContainer?.findViewById(R.id.bm_frequents_first))
            add(frequentsContainer?.findViewById(R.id.bm_frequents_second))
            add(frequentsContainer?.findViewById(R.id.bm_frequents_third))
            add(frequentsContainer?.findViewById(R.id.bm_frequents_fourth))
        }
    }

    private fun setupTopViews(view: View) {
        val paymentGroupView: PaymentGroup = view.findViewById(R.id.bm_landing_payment_group)
        // The view-payments control and the payment group itself both route to the same state
        // handler.
        view.findViewById<View>(R.id.bm_landing_view_payments)
            .setOnClickListener {
                viewLifecycleOwner.lifecycleScope.launch {
                    handlePaymentGroupState(paymentGroupView)
                }
            }
        view.findViewById<View>(R.id.bm_landing_payment_group)
            .setOnClickListener {
                viewLifecycleOwner.lifecycleScope.launch {
                    handlePaymentGroupState(paymentGroupView)
                }
            }

        this.paymentGroup = paymentGroupView
    }

    private fun bindFrequentItems(serviceList: List<PortalService>) {
        Logger.forTag(TAG).debug("Frequent Update Called")

        if (frequentsContainer == null) {
            Logger.forTag(TAG).error("Frequent Items container does not exist")
            return
        }

        val frequentItems = buildFrequentItems(serviceList)
        frequentCards?.let {
            for (counter in it.indices) {
                // Items beyond the card count are dropped, and cards beyond the item count keep
                // their layout content. For example, 6 items fill all four cards, while 2 items
                // leave the third and fourth cards untouched.
                if (counter <= frequentItems.size - 1) {
                    val frequentlyUsedItem = frequentItems[counter]
                    val cardView = it[counter]
                    initFrequentlyUsedCardView(cardView, frequentlyUsedItem)
                    // Each listener captures the item from its own iteration, so each card
                    // launches its own service.
                    cardView?.setOnClickListener {
                        launchServiceFromFrequentlyUsed(frequentlyUsedItem.menuItemEnum)
                    }
                }
            }
        }
    }

    private suspend fun updateWelcome() {
        // Suspends until the view model returns the customer; the display name goes into the
        // HTML-formatted greeting.
        val customer: CustomerContext = viewModel.retrieveCustomer()
        val welcomeText = HtmlFormatter.fromHtml(
            resources.getString(R.string.bm_welcome_name, customer.name.displayName)
        )
        greetingView?.text = welcomeText

        // store current user locally
        val prefs = PreferenceStore.getInstance()
        // The full name, not the display name, is stored as the last logon name before onboarding
        // is checked.
        prefs.setString(PreferencesEnum.LAST_LOGON_NAME, customer.name.fullName)
        landingActivity?.showOnboardingIfNeeded()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Logger.forTag(TAG).debug("onCreateView")
        // Inflated without attaching to the container, because the fragment manager attaches the
        // returned view.
        val view = inflater.inflate(R.layout.fragment_landing_page, container, false)
        setupToolbar(view)
        // The loading sequence is cancelled along with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            remoteConfigLoaded(view)
        }
        return view
    }

    /**
     * Handles a click on the payment group according to its current state.
     *
     * @param paymentGroup the clicked payment group
     */
    private fun handlePaymentGroupState(paymentGroup: PaymentGroup) {
        // The payments action is tracked on every click, whatever the group's state.
        TrackerProvider.getTracker().enterAction(getString(R.string.GAE_Payments)).leaveAction()
        // ERROR shows a dismissable unavailable-service alert, PAYMENT opens payment history, and
        // any other state does nothing.
        when (paymentGroup.state) {
            PaymentGroup.STATES.ERROR -> {
                DialogHelper.getInstance().createAlertDialog(activity, R.string.alert, R.string.thisServiceIsCurrentlyUnavailable,
                    true, getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }.show()
            }
            PaymentGroup.STATES.PAYMENT -> openPaymentHistory()
            else -> {
            }
        }
    }

    private fun fetchPayments(paymentGroup: PaymentGroup) {
        Logger.forTag(TAG).debug("Fetching payments")
        // The continuation runs on the UI thread executor, so the retry bookkeeping below runs on
        // the UI thread.
        paymentGroup.refreshSummary().continueWith({ task ->
            if (isVisible && (task.isFaulted || task.isCancelled)) {
                Logger.forTag(TAG).error(task.error, "Error while updating last payment.")

                retryRunnable?.let { handler.removeCallbacks(it) }
                val newRetryRunnable = Runnable { fetchPayments(paymentGroup) }
                // postDelayed takes milliseconds, so a waitTimeBeforeRetry of 5000 retries after
                // five seconds, repeating until a fetch succeeds or the fragment is no longer
                // visible.
                handler.postDelayed(newRetryRunnable, paymentGroup.waitTimeBeforeRetry.toLong())
                retryRunnable = newRetryRunnable
            }
        }, Task.UI_THREAD_EXECUTOR)
    }

    /**
     * The result always starts with the upload item. A customer with no services gets exactly four
     * items; otherwise one item follows for each service that maps to a non-null item.
     */
    fun buildFrequentItems(serviceList: List<PortalService>): List<FrequentlyUsedItem> {
        val remoteConfig = viewModel.remoteConfig
        val frequentItems: MutableList<FrequentlyUsedItem> = mutableListOf()
        frequentItems.add(FrequentlyUsedItem.uploadItem())
        // add items for the customer's services, or the default items when there are none
        if (serviceList.isNotEmpty()) {
            // Sorts the caller's list in place with PortalService.getComparator(), so the card order
            // follows that comparator.
            Collections.sort(serviceList, PortalService.getComparator())
            for (service in serviceList) {
                val item = FrequentlyUsedItem.fromPortalService(service)
                if (item != null) {
                    frequentItems.add(item)
                    // The reporting-periods item goes right after NEW_REI when
                    // FUTURE_REPORTING_DATES is hidden or needs an update. For example, services
                    // mapping to NEW_REI and then X give upload, NEW_REI, reporting periods, X.
                    if (item.menuItemEnum == ServicesEnum.NEW_REI &&
                        ServicesEnum.FUTURE_REPORTING_DATES.isHiddenOrUpdateRequired(remoteConfig)) {
                        frequentItems.add(FrequentlyUsedItem.reportingPeriodsItem())
                    }
                }
            }
        } else {
            frequentItems.add(FrequentlyUsedItem.myClaimsItem())
            frequentItems.add(FrequentlyUsedItem.deductionsItem())
            frequentItems.add(FrequentlyUsedItem.statementsItem())
        }
        return frequentItems
    }

    private fun initFrequentItems() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Awaited at once, so binding runs only after the services arrive.
            val services = viewLifecycleOwner.lifecycleScope.async { viewModel.awaitServices() }
            bindFrequentItems(services.await())
        }
    }

    private fun initFrequentlyUsedCardView(cardView: BmFreqCardView?, frequentlyUsedItem: FrequentlyUsedItem?) {
        // Dispatched on the main dispatcher through GlobalScope; when the item or the card is
        // null, nothing is drawn.
        GlobalScope.launch(Dispatchers.Main) {
            if (frequentlyUsedItem != null && cardView != null) {
                cardView.showContent(frequentlyUsedItem.labelText, frequentlyUsedItem.icon)
            }
        }
    }

    override fun onDestroyView() {
        // Removing the retry stops a queued fetch from running after the view is gone; clearing
        // the field leaves nothing for a later fetch to cancel.
        retryRunnable?.let { handler.removeCallbacks(it) }
        retryRunnable = null
        super.onDestroyView()
    }

    private fun internalRefreshAppointments() {
        // only rebuilds the appointments fragment when a refresh is pending
        if (refreshPending.compareAndSet(true, false)) {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                val fm = requireActivity().supportFragmentManager
                val ft: FragmentTransaction = fm.beginTransaction()
                val fragment = AppointmentsLandingPageFragment()
                fragment.arguments = AppointmentsLandingPageFragment.buildArguments(viewModel.session)
                // Observed with the view lifecycle; each visibility change from the appointments
                // fragment is copied into isMenuVisibleValue.
                fragment.contentVisible.observe(viewLifecycleOwner, {
                    viewModel.isMenuVisibleValue = it
                })
                // Replaces the registered fragment if one exists, otherwise adds one; reusing the
                // tag lets loadAppointments find it later.
                if (fm.findFragmentByTag("AppointmentsLandingPageFragment") != null) {
                    ft.replace(R.id.fl_appointments, fragment, "AppointmentsLandingPageFragment")
                } else {
                    ft.add(R.id.fl_appointments, fragment, "AppointmentsLandingPageFragment")
                }
                // Commits even after the activity state is saved, accepting that this change may
                // be missing when that state is restored.
                ft.commitAllowingStateLoss()
            }
        }
    }

    companion object {
        /**
         * Takes no arguments, so the fragment needs no Bundle setup.
         */
        fun newInstance(): LandingPageFragment {
            return LandingPageFragment()
        }
    }
}
