/*
 * Hosts the family income estimate flow in one activity, showing a different view for each step.
 * Callers build the launch intent with createIntent, and onCreate reads those extras back before
 * handing the activity, view model and years to the bridge's init. The bridge owns the current
 * State. A StateChangeEvent writes the new State into the bridge and then calls showStateView,
 * which picks the navigation bar XML and swaps a view into either the root layout or the roadblock
 * overlay. The other onEvent handlers pass event data, with the session's access token, to
 * presenters created once per activity, so each rebuilt view reuses the same presenter.
 */
package au.gov.welsarix.elvinor.expressplus.services.fie

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.annotation.Keep
import androidx.lifecycle.lifecycleScope

import au.gov.welsarix.elvinor.expressplus.libs.common.events.CountDownEvent
import au.gov.welsarix.elvinor.common.events.NavigationItemDisplayEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.ProgressEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.ReturnToDashboardEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.model.navigation.Item
import au.gov.welsarix.elvinor.expressplus.libs.common.preferences.PreferencesEnum
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.FragmentLookup
import au.gov.welsarix.elvinor.common.views.navigation.NavigationPager
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.BottomSheetConfirmDialog
import au.gov.welsarix.elvinor.expressplus.libs.widget.DhsDialog
import au.gov.welsarix.elvinor.expressplus.services.fie.events.DeclarationEvent
import au.gov.welsarix.elvinor.expressplus.services.fie.events.FieReceiptEvent
import au.gov.welsarix.elvinor.expressplus.services.fie.events.ObvaLinOptionEvent
import au.gov.welsarix.elvinor.expressplus.services.fie.events.GetFieDataEvent
import au.gov.welsarix.elvinor.expressplus.services.fie.events.GetPchDataEvent
import au.gov.welsarix.elvinor.expressplus.services.fie.events.GetSessionDataEvent
import au.gov.welsarix.elvinor.expressplus.services.fie.events.IncomeSummaryChangedEvent
import au.gov.welsarix.elvinor.expressplus.services.fie.events.MessageEvent
import au.gov.welsarix.elvinor.expressplus.services.fie.events.OnIncomeBeingEditedEvent
import au.gov.welsarix.elvinor.expressplus.services.fie.events.ReasonChangedEvent
import au.gov.welsarix.elvinor.expressplus.services.fie.events.ShowImportButtonEvent
import au.gov.welsarix.elvinor.expressplus.services.fie.events.StateChangeEvent
import au.gov.welsarix.elvinor.expressplus.services.fie.events.UpdateFieDataEvent
import au.gov.welsarix.elvinor.expressplus.services.fie.events.ValidateFieDataEvent
import au.gov.welsarix.elvinor.expressplus.services.fie.events.YearToDateEvent
import au.gov.welsarix.elvinor.expressplus.services.fie.model.State
import au.gov.welsarix.centrelinkexpressplus.R

import receipt.ReceiptPresenter
import receipt.ReceiptView
import app.fie.review.IncomeReviewLayout
import app.fie.review.ReviewPresenter
import app.fie.reason.ReasonPresenter
import app.fie.reason.ReasonSelectionView
import app.fie.messages.MessagesLayout
import app.fie.messages.MessagesPresenter
import app.income2.IncomePresenter
import app.income2.IncomeInputView
import app.prefs.UserPreferences
import app.mapping.HtmlFormatter
import declaration.DeclarationPresenter2
import declaration.DeclarationView2
import obvalin.ObvaLinLayout
import obvalin.ObvaLinPresenter
import analytics.Analytics
import fie.bridge.FieBridge
import summary.SummaryPresenter
import summary.SummaryView
import editincome.IncomeEditPresenter
import editincome.IncomeSummaryLayout
import help.HelpView
import sliding.SlidingLayoutCallback

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Activity that shows the Family Income Estimate views.
 */
class FieActivity : DeductionReceipt(), NavigationPager.OnNavigationItemClickListener {

    /**
     * Extra keys shared by createIntent and onCreate; each key written in one must be read with
     * the same name and type in the other.
     */
    companion object {
        private const val SESSION_ARG = "au.gov.welsarix.elvinor.fie.SESSION_ARG"
        private const val BASE_YEAR_ARG = "au.gov.welsarix.elvinor.fie.BASE_YEAR_ARG"
        private const val JUMP_TO_FIN_YEAR_ARG = "au.gov.welsarix.elvinor.fie.JUMP_TO_FIN_YEAR_ARG"
        private const val IS_ELIGIBLE_FOR_PAYMENT_CHOICE_ARG = "au.gov.welsarix.elvinor.fie.IS_ELIGIBLE_FOR_PAYMENT_CHOICE_ARG"
        private const val DID_ENTER_VIA_DASHBOARD = "au.gov.welsarix.elvinor.fie.DID_ENTER_VIA_DASHBOARD"

        /**
         * Creates an [Intent] with the [FieActivity] as its target.
         */
        @JvmOverloads
        fun createIntent(context: Context,
                         session: Session,
                         baseYear: String,
                         jumpToFinancialYear: String,
                         isEligibleForPaymentChoice: Boolean,
                         launchFrom: LaunchFrom = LaunchFrom.NONE): Intent =
            Intent(context, FieActivity::class.java).also {
                // onCreate reads this back with getParcelable, and an absent or non-Session value
                // makes onCreate throw.
                it.putExtra(SESSION_ARG, session)
                it.putExtra(BASE_YEAR_ARG, baseYear)
                it.putExtra(JUMP_TO_FIN_YEAR_ARG, jumpToFinancialYear)
                it.putExtra(IS_ELIGIBLE_FOR_PAYMENT_CHOICE_ARG, isEligibleForPaymentChoice)
                // Only a flag is stored, so NONE and any launch not marked DASHBOARD both read
                // back as false.
                it.putExtra(DID_ENTER_VIA_DASHBOARD, launchFrom == LaunchFrom.DASHBOARD)
            }
    }

    /**
     * Tells createIntent whether the flow was opened from the dashboard; callers that omit it get
     * NONE.
     */
    enum class LaunchFrom {
        NONE, DASHBOARD
    }

    /**
     * Assigned in onCreate before showSupplementDialog and controller.init run; reading it any
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var session: Session

    /**
     * View references are looked up in onCreate and used through safe calls, so a missing view id
     * silently skips the work instead of crashing.
     */
    private var rootLayout: FrameLayout? = null
    private var navigationPager: NavigationPager? = null
    private var progressBarContainer: View? = null
    private var progressBarMessage: TextView? = null
    /**
     * Holds one transient overlay at a time (info, help or declaration); each caller clears it
     * before adding its view, so a new overlay replaces the old one.
     */
    private var slidingLayout: FieSlidingLayout? = null
    /**
     * Holds the REASON_DECREASED and REVIEW views on top of whatever rootLayout shows; every
     * root-level state clears it.
     */
    private var roadblockLayout: FieSlidingLayout? = null

    private var isEligibleForPaymentChoice = false
    /**
     * Set only by ShowImportButtonEvent and read only when the EDIT state renders, so the event
     * must arrive before that render to change the navigation bar.
     */
    private var canImportCalculatorData = false
    private var didEnterViaDashboard = false

    /**
     * Presenters live as long as the activity and are attached to freshly built views, so
     * returning to a state gives the new view the same presenter.
     */
    private val obvaLinPresenter = ObvaLinPresenter()
    private val summaryPresenter = SummaryPresenter()
    private val editPresenter = IncomeEditPresenter()
    private val reasonPresenter = ReasonPresenter()
    private val reviewPresenter = ReviewPresenter()
    private val receiptPresenter = ReceiptPresenter()
    private val declarationPresenter = DeclarationPresenter2()
    private val infoPresenter = MessagesPresenter()
    private val incomeInputPresenter = IncomePresenter()

    /**
     * Cleared in onDestroy, which runs on every destroy of this activity instance.
     */
    private val viewModel by viewModels<FamilyIncomeEstimateViewModel>()

    private val backPressedCallback = BackPressedHandler()

    /**
     * Looked up from ServiceLocator on every access instead of being cached, so this activity
     * always talks to whatever bridge the locator holds at that moment.
     */
    internal val controller: FieBridge
        get() = ServiceLocator.fieBridge

    /**
     * Shorthand for the bridge's state; showStateView and the IncomeSummaryChangedEvent routing
     * both read it here.
     */
    internal val state2: State
        get() = controller.state

    /**
     * Starts disabled (constructor argument false) and reaches the bridge through ServiceLocator
     * directly, because a nested class has no reference to the activity.
     */
    class BackPressedHandler : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            ServiceLocator.fieBridge.goBack()
        }
    }

    private fun updateBackCallback() {
        // Enabled only while FragmentLookup finds no fragment, so back goes to the bridge's goBack
        // only when no fragment is showing. It is evaluated once in onCreate and again on each
        // back-stack change.
        backPressedCallback.isEnabled = FragmentLookup.getInstance().findFragment(this) == null
    }

    /**
     * Builds a new MessagesLayout on each call and wires the presenter before inflating. It then
     * registers the view with the presenter, so messages set through setMessages have a view to
     * reach.
     */
    private fun showInfoView() {
        val infoView = MessagesLayout(this)
        infoView.presenter = infoPresenter
        infoView.inflateLayout()
        infoPresenter.onObservableView(infoView)

        slidingLayout?.removeAllViews()
        slidingLayout?.addView(infoView)
    }

    /**
     * The order matters: views and back callbacks are set up first, then the extras are parsed
     * into fields, and controller.init runs last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.fie_activity)

        rootLayout = findViewById(R.id.root)
        navigationPager = findViewById(R.id.navigation_bar)
        navigationPager?.onNavigationItemClickListener = this
        navigationPager?.setNavigationXml(R.xml.fie_navigation)
        progressBarContainer = findViewById(R.id.progress_bar_container)
        progressBarMessage = findViewById(R.id.progress_bar_message)
        roadblockLayout = findViewById(R.id.roadblockLayout)
        slidingLayout = findViewById(R.id.slidingUpLayout)
        // Registered before backPressedCallback. The dispatcher tries the most recently added
        // enabled callback first, so the bridge's goBack wins over the sliding layout callback
        // whenever it is enabled.
        slidingLayout?.let {
            onBackPressedDispatcher.addCallback(SlidingLayoutCallback(it, false))
        }

        onBackPressedDispatcher.addCallback(backPressedCallback)
        // Recomputes whether back should go to the bridge each time a fragment is pushed or
        // popped.
        supportFragmentManager.addOnBackStackChangedListener(::updateBackCallback)
        updateBackCallback()

        val bundle = intent.extras
                ?: throw RuntimeException("This activity must be created using the build() factory method.")

        // API 33 added the type-safe getParcelable. Older levels use the deprecated form with a
        // safe cast, so a value of the wrong type becomes null and reaches the throw below.
        val sessionArg: Session? = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable(SESSION_ARG, Session::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>(SESSION_ARG) as? Session
        }
        session = sessionArg
                ?: throw RuntimeException("This activity must be created using the build() factory method.")
        // Missing year extras become empty strings, not null, before they are passed to
        // controller.init.
        val baseYear = bundle.getString(BASE_YEAR_ARG, "")
        val jumpToFinancialYear = bundle.getString(JUMP_TO_FIN_YEAR_ARG, "")
        // Missing boolean extras read as false.
        isEligibleForPaymentChoice = bundle.getBoolean(IS_ELIGIBLE_FOR_PAYMENT_CHOICE_ARG)
        didEnterViaDashboard = bundle.getBoolean(DID_ENTER_VIA_DASHBOARD)

        // The dialog shows only on the first creation, not when the activity is recreated with
        // saved state.
        if (savedInstanceState == null) {
            showSupplementDialog()
        }

        // Runs after the session and flags are set, so anything init triggers can read them.
        controller.init(this, viewModel, baseYear, jumpToFinancialYear)
    }

    override fun onDestroy() {
        super.onDestroy()

        viewModel.clear()
    }

    /**
     * Posted through lifecycleScope on mainDispatcher, so the change happens after this call
     * returns and is dropped once the lifecycle is destroyed. A null message sets the text to
     * null.
     */
    override fun showProgressBar(message: String?) {
        lifecycleScope.launch(mainDispatcher) {
            progressBarContainer?.visibility = View.VISIBLE
            progressBarMessage?.text = message
        }
    }

    /**
     * Hides only the container; the last message text stays and shows again on the next
     * showProgressBar.
     */
    override fun hideProgressBar() {
        lifecycleScope.launch(mainDispatcher) {
            progressBarContainer?.visibility = View.GONE
        }
    }

    /**
     * Matches the item's icon string against string resources; an icon that matches none of them
     * does nothing.
     */
    override fun onClick(view: View, item: Item) {
        AppLogger.tag("FieActivity").debug("navigation item clicked.")

        when(item.icon) {
            // Back and close go through the dispatcher, so they follow the same callback chain as
            // the system back button.
            getString(R.string.backIcon), getString(R.string.closeIcon) -> onBackPressedDispatcher.onBackPressed()
            getString(R.string.editIcon) -> summaryPresenter.startEditing()
            getString(R.string.checkIcon) -> controller.onDoneClicked()
            getString(R.string.ic_info_icon) -> showInfoView()
            getString(R.string.homeIcon) -> controller.didSelectHome()
            getString(R.string.logoutIcon) -> controller.didSelectLogout()
            getString(R.string.downloadIcon) -> controller.didSelectImportCalculator()
            // Creates a HelpView with no presenter each time and replaces any overlay in the
            // sliding layout.
            getString(R.string.helpOutlinedIcon) -> {
                val helpView = HelpView(this)

                slidingLayout?.removeAllViews()
                slidingLayout?.addView(helpView)
            }
        }
    }

    /**
     * Called from inside a main-dispatcher coroutine in the StateChangeEvent handler, so rendering
     * is queued once more and runs after that coroutine resumes.
     */
    private fun choreograph() {
        AppLogger.tag("FieActivity").debug("Choreographing state ${state2.name}")

        // Render the view for the current state on the main dispatcher.
        lifecycleScope.launch(mainDispatcher) {
            showStateView()
        }
    }

    /**
     * Reads the state once. Each branch sets the navigation XML before the early return, so the
     * bar refreshes even when the view is kept. For example, SUMMARY then REVIEW then SUMMARY
     * shows the review in the roadblock, and the return to SUMMARY clears the roadblock and keeps
     * the existing SummaryView without rebuilding it.
     */
    private fun showStateView() {
        val currentState = state2
        when(currentState) {
            // Does not clear either layout; it only shows the loading bar.
            State.INITIAL -> {
                showProgressBar(getString(R.string.Loading))
            }

            State.FINANCIAL_YEAR -> {
                roadblockLayout?.removeAllViews()
                navigationPager?.setNavigationXml(R.xml.fie_navigation_back)

                // getChildAt(0) gives null when the layout is empty or rootLayout is null, so the
                // is-check fails and a new view is built.
                val currentView = rootLayout?.getChildAt(0)
                if (currentView is ObvaLinLayout) {
                    return
                }

                // On the keep-existing path above, this is skipped, so a visible progress bar
                // stays up.
                hideProgressBar()

                val finYearsView = ObvaLinLayout(this)
                finYearsView.presenter = obvaLinPresenter
                finYearsView.inflateLayout()
                rootLayout?.removeAllViews()
                rootLayout?.addView(finYearsView)
            }

            State.SUMMARY -> {
                roadblockLayout?.removeAllViews()
                navigationPager?.setNavigationXml(R.xml.fie_navigation_summary)

                val currentView = rootLayout?.getChildAt(0)
                if (currentView is SummaryView) {
                    return
                }

                hideProgressBar()
                val summaryView = SummaryView(this)
                summaryView.presenter = summaryPresenter
                summaryView.initView()
                rootLayout?.removeAllViews()
                rootLayout?.addView(summaryView)
            }

            State.EDIT -> {
                roadblockLayout?.removeAllViews()
                AppLogger.tag("FieActivity").debug("canImportCalculatorData: $canImportCalculatorData")
                // Picks the import variant of the edit bar only if ShowImportButtonEvent has
                // already set the flag to true.
                navigationPager?.setNavigationXml(if (canImportCalculatorData) R.xml.fie_navigation_edit_income_with_import else R.xml.fie_navigation_edit_income)

                val currentView = rootLayout?.getChildAt(0)
                if (currentView is IncomeSummaryLayout) {
                    return
                }
                hideProgressBar()
                val incomeSummaryView = IncomeSummaryLayout(this)
                incomeSummaryView.presenter = editPresenter
                incomeSummaryView.inflateLayout()
                rootLayout?.removeAllViews()
                rootLayout?.addView(incomeSummaryView)
            }

            State.INPUT -> {
                roadblockLayout?.removeAllViews()
                navigationPager?.setNavigationXml(R.xml.fie_navigation_input)

                val currentView = rootLayout?.getChildAt(0)
                if (currentView is IncomeInputView) {
                    return
                }

                hideProgressBar()
                val incomeInputView = IncomeInputView(this)
                incomeInputView.presenter = incomeInputPresenter
                incomeInputView.inflateLayout()
                rootLayout?.removeAllViews()
                rootLayout?.addView(incomeInputView)
            }

            // Unlike the root-level states, the progress bar is hidden before the reuse check, and
            // rootLayout is left as it is under the overlay.
            State.REASON_DECREASED -> {
                hideProgressBar()
                navigationPager?.setNavigationXml(R.xml.fie_navigation_select_reason)

                val currentView = roadblockLayout?.getChildAt(0)
                if (currentView is ReasonSelectionView) {
                    return
                }

                val reasonView = ReasonSelectionView(this)
                reasonView.presenter = reasonPresenter
                reasonView.initView()
                roadblockLayout?.removeAllViews()
                roadblockLayout?.addView(reasonView)
            }

            // Like REASON_DECREASED, this overlays the roadblock and keeps the view already in
            // rootLayout.
            State.REVIEW -> {
                hideProgressBar()
                navigationPager?.setNavigationXml(R.xml.fie_navigation_review_submit)

                val currentView = roadblockLayout?.getChildAt(0)
                if (currentView is IncomeReviewLayout) {
                    return
                }

                val reviewView = IncomeReviewLayout(this)
                reviewView.presenter = reviewPresenter
                reviewView.initView()
                roadblockLayout?.removeAllViews()
                roadblockLayout?.addView(reviewView)
            }

            // Clears any overlay and goes back to the base navigation XML used at launch.
            State.RECEIPT -> {
                roadblockLayout?.removeAllViews()
                navigationPager?.setNavigationXml(R.xml.fie_navigation)

                val currentView = rootLayout?.getChildAt(0)
                if (currentView is ReceiptView) {
                    return
                }

                hideProgressBar()
                val receiptView = ReceiptView(this)
                receiptView.presenter = receiptPresenter
                receiptView.initView()
                rootLayout?.removeAllViews()
                rootLayout?.addView(receiptView)
            }
        }
    }

    /**
     * A missing cutoff is logged and nothing is shown. Otherwise the dialog shows only while the
     * session's system time is strictly before the cutoff in milliseconds. For example, a cutoff
     * of 1000 with a system time of 999 shows it, and 1000 does not.
     */
    private fun showSupplementDialog() {
        val cutoffDate = session.remoteConfig.getDate("fie.cvs.dialog.end.date") ?: run {
            AppLogger.tag("FieActivity").debug("Failed to find 'fie.cvs.dialog.end.date' in remote config.")
            return
        }

        if (session.systemDateLong < cutoffDate.time) {
            DhsDialog.builder()
                .setTitle(R.string.dhs_important_information)
                .setMessage(R.string.fie_corona_supplement_dialog_text)
                .show(this)
        }
    }

    private fun showYearToDateDialog() {
        DhsDialog.builder()
            .setTitle(R.string.dhs_important_information)
            .setMessage(R.string.fie_year_to_date_dialog_text)
            .show(this)
    }

    /**
     * Reads four remote config values with empty-string defaults and passes them, with the launch
     * flags, to the bridge in one setupSession call.
     */
    @Keep
    fun onEvent(event: GetSessionDataEvent) {
        AppLogger.tag("FieActivity").debug("onEvent: GetSessionDataEvent")

        event.removeSticky()

        val startDate = session.remoteConfig.getString("fly.up.startdate", "")
        val endDate = session.remoteConfig.getString("fly.up.enddate", "")
        // This is the same key showSupplementDialog reads as a date; here it is passed on as a raw
        // string.
        val endDialog = session.remoteConfig.getString("fie.cvs.dialog.end.date", "")
        val endJobKeeper = session.remoteConfig.getString("fie.jobkeeper.end.date", "")

        controller.setupSession(session, isEligibleForPaymentChoice, startDate, endDate, didEnterViaDashboard, endDialog, endJobKeeper)
    }

    /**
     * Ends the activity instead of changing state, so no further view is rendered.
     */
    @Keep
    fun onEvent(event: ReturnToDashboardEvent) {
        event.removeSticky()

        // Close this activity and return to the dashboard
        finish()
    }

    /**
     * A repeat of the current state is logged and dropped, so listeners that resend a state cause
     * no re-render.
     */
    @Keep
    fun onEvent(event: StateChangeEvent) {
        AppLogger.tag("FieActivity").debug("onEvent: StateChangeEvent ${event.state.name}")

        event.removeSticky()

        // Ignore this event if the state has not changed.
        val currentState = controller.state
        val newState= event.state
        if (newState == currentState) {
            AppLogger.tag("FieActivity").wtf("onEvent: StateChange - Ignoring, as no state change found.")
            return
        }

        // Update the internal state before choreographing
        controller.state = newState
        lifecycleScope.launch(mainDispatcher) {
            choreograph()
        }

    }

    /**
     * This handler and the next three each pass the session's access token to the presenter along
     * with the event's URL.
     */
    @Keep
    fun onEvent(event: GetFieDataEvent) {
        AppLogger.tag("FieActivity").debug("onEvent: GetFieDataEvent: ${event.url}")

        event.removeSticky()

        summaryPresenter.fetchFieData(event.url, session.accessToken)
    }

    @Keep
    fun onEvent(event: ValidateFieDataEvent) {
        AppLogger.tag("FieActivity").debug("onEvent: ValidateFieDataEvent: ${event.url}")

        event.removeSticky()

        editPresenter.validateFie2(event.url, event.payload, session.accessToken)
    }

    @Keep
    fun onEvent(event: UpdateFieDataEvent) {
        AppLogger.tag("FieActivity").debug("onEvent: UpdateFieDataEvent: ${event.url}")

        event.removeSticky()

        reviewPresenter.submitFie(event.url, event.payload, session.accessToken)
    }

    @Keep
    fun onEvent(event: GetPchDataEvent) {
        AppLogger.tag("FieActivity").debug("onEvent: GetPchDataEvent: ${event.url}")

        event.removeSticky()

        reviewPresenter.fetchPchData(event.url, session.accessToken)
    }

    /**
     * Sends the receipt title to analytics before handing the receipt to its presenter.
     */
    @Keep
    fun onEvent(event: FieReceiptEvent) {
        AppLogger.tag("FieActivity").debug("onEvent: FieReceiptEvent")

        event.removeSticky()

        Analytics.trackEvent("IncomeEstimateSubmit", mapOf("UpdateResult" to event.receipt.title))

        receiptPresenter.showReceipt(event.receipt)
    }

    /**
     * Sends the summary to the presenter of the current state. INITIAL, FINANCIAL_YEAR, INPUT and
     * REASON_DECREASED fall to the else branch, where the summary is only logged.
     */
    @Keep
    fun onEvent(event: IncomeSummaryChangedEvent) {
        AppLogger.tag("FieActivity").debug("onEvent: IncomeSummaryChangedEvent")

        event.removeSticky()

        when(val state = state2) {
            State.SUMMARY -> {
                summaryPresenter.deliverIncomeSummary(event.incomeSummary)
            }

            State.EDIT -> {
                editPresenter.showIncomeSummary(event.incomeSummary)
            }

            State.REVIEW -> {
                reviewPresenter.deliverIncomeSummary(event.incomeSummary)
                // Only in REVIEW are the messages also passed to the info presenter, which the
                // info view opened from the navigation bar uses.
                infoPresenter.setMessages(event.messages)
            }

            State.RECEIPT -> {
                receiptPresenter.showIncomeSummary(event.incomeSummary)
            }

            else -> {
                AppLogger.tag("FieActivity").debug("onEvent: IncomeSummaryChangedEvent state:$state is not handled.")
            }
        }
    }

    /**
     * Only stores the flag and does not re-render, so an EDIT screen already showing keeps its
     * current navigation bar until showStateView runs for EDIT again.
     */
    @Keep
    fun onEvent(event: ShowImportButtonEvent) {
        AppLogger.tag("FieActivity").debug(String.format("onEvent: ShowImportButtonEvent(%1\$b)", event.isShow))

        event.removeSticky()

        canImportCalculatorData = event.isShow
    }

    @Keep
    fun onEvent(event: ObvaLinOptionEvent) {
        AppLogger.tag("FieActivity").debug("onEvent: IncomeSummaryChangedEvent")

        event.removeSticky()
        obvaLinPresenter.updateSummary(event.obvaLinSummary)
    }

    @Keep
    fun onEvent(event: OnIncomeBeingEditedEvent) {
        AppLogger.tag("FieActivity").debug("onEvent: OnIncomeBeingEditedEvent: ${event.combinedIncomeComponent.name}")

        event.removeSticky()
        incomeInputPresenter.updateComponent(event.combinedIncomeComponent)
    }

    @Keep
    fun onEvent(event: ReasonChangedEvent) {
        AppLogger.tag("FieActivity").debug("onEvent: ReasonChangedEvent")

        event.removeSticky()
        reasonPresenter.setReasons(event.reasons, event.selectedReason)
    }

    /**
     * Both paths already post to the main dispatcher, so this handler itself does no thread
     * switch.
     */
    @Keep
    override fun onEvent(event: ProgressEvent) {
        AppLogger.tag("FieActivity").debug("onEvent: ProgressEvent")

        event.removeSticky()

        if (event.isVisible) {
            showProgressBar(event.message)
        } else {
            hideProgressBar()
        }
    }

    /**
     * The presenter and declaration are set before inflateLayout. Hiding clears the whole sliding
     * layout, which also removes any help or info view showing there.
     */
    @Keep
    fun onEvent(event: DeclarationEvent) {
        AppLogger.tag("FieActivity").debug(String.format("onEvent: DeclarationEvent -> show = %1\$b", event.isShow))

        event.removeSticky()

        lifecycleScope.launch(mainDispatcher) {
            if (event.isShow) {
                val declarationView = DeclarationView2(this@FieActivity)
                declarationView.setPresenter(declarationPresenter)
                declarationView.updateDeclaration(event.declaration)
                declarationView.inflateLayout()

                slidingLayout?.removeAllViews()
                slidingLayout?.addView(declarationView)
            } else {
                slidingLayout?.removeAllViews()
            }
        }
    }

    /**
     * Shows the HTML content in a bottom sheet, then writes false to
     * SHOW_BROADENING_DEBT_RECOVERY_MESSAGE_FIE for every MessageEvent, whatever its content.
     */
    @Keep
    fun onEvent(event: MessageEvent) {
        event.removeSticky()

        lifecycleScope.launch(mainDispatcher) {
            val content = HtmlFormatter.fromHtml(event.content)
            BottomSheetConfirmDialog.show(this@FieActivity, mainDispatcher, event.messagesLayout, content, event.title, "", "Dismiss", null, null)

            val prefs = UserPreferences(this@FieActivity)
            prefs.setBoolean(PreferencesEnum.SHOW_BROADENING_DEBT_RECOVERY_MESSAGE_FIE, false)
        }
    }

    @Keep
    fun onEvent(event: NavigationItemDisplayEvent) {
        AppLogger.tag("FieActivity").debug("onEvent: NavigationItemDisplayEvent")

        event.removeSticky()

        // Changes the visibility of one navigation item by its icon without reloading the
        // navigation XML.
        lifecycleScope.launch(mainDispatcher) {
            navigationPager?.setItemVisibility(event.icon, event.isShow)
        }
    }

    @Keep
    fun onEvent(event: CountDownEvent) {
        event.removeSticky()

        // Seconds are converted to milliseconds, so 3 seconds waits 3000 ms.
        val ms = (event.seconds * 1000).toLong()
        // The wait runs in lifecycleScope, so if the activity is destroyed before it ends,
        // didCompleteCountDown is never called for that id.
        lifecycleScope.launch(defaultDispatcher) {
            delay(ms)
            controller.didCompleteCountDown(event.id)
        }
    }

    /**
     * Each delivery shows the dialog again; nothing here stops it from repeating.
     */
    @Keep
    fun onEvent(event: YearToDateEvent) {
        AppLogger.tag("FieActivity").debug("onYearToDateEvent")

        event.removeSticky()

        showYearToDateDialog()
    }
}
