/*
 * Runs a multi-step payment flow screen: its onEvent handlers receive events, pass their data to
 * the presenters held as fields, set navigation flags, or write a new State into the shared
 * context from DeclarationHolder. A state change runs dispatchState, which maps each State to a
 * view-swap task. Each task replaces the main frame's content only when a different view type is
 * showing. Overlay views go into the sliding-up layout, and progress, overlay and navigation-bar
 * updates are posted through Task.UI_THREAD_EXECUTOR so they can start from any thread. onCreate
 * must run first: it inflates the binding, reads the session on a fresh start, registers the back
 * callbacks and finally calls init on the context.
 */
package au.gov.welsarix.elvinor.expressplus.services.pch.activities

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.Keep
import androidx.annotation.XmlRes
import analytics.Analytics
import declaration.DeclarationPresenter
import app.databinding.PchActivityMainBinding
import app.mapping.HtmlFormatter
import app.payments.PaymentFlowCallbacks
import pch.DeclarationHolder
import pch.ViewPresenter
import app.pch.nav.PchNavigationListener
import app.prefs.UserPreferences
import slidinglayout.SlidingLayoutCallback
import au.gov.welsarix.elvinor.expressplus.libs.common.events.AlertEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.ConfirmEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.DataRetrievalEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.HistoryEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.preferences.PreferencesEnum
import au.gov.welsarix.elvinor.expressplus.libs.common.presentationmodel.history.HistoryHelper
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.FragmentLookup
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.widget.BottomSheetConfirmDialog
import au.gov.welsarix.elvinor.expressplus.libs.widget.HelpDialog
import au.gov.welsarix.elvinor.expressplus.services.pch.telletia.TelleTiaView
import au.gov.welsarix.elvinor.expressplus.services.pch.declaration.DeclarationView
import entrywarning.EntryWarningPresenter
import au.gov.welsarix.elvinor.expressplus.services.pch.entrywarning.EntryWarningView
import au.gov.welsarix.elvinor.expressplus.services.pch.events.BackIsCancelEvent
import au.gov.welsarix.elvinor.expressplus.services.pch.events.CcbReasonsEvent
import au.gov.welsarix.elvinor.expressplus.services.pch.events.CloseSlidingLayoutEvent
import au.gov.welsarix.elvinor.expressplus.services.pch.events.CreateHistoryEvent
import au.gov.welsarix.elvinor.expressplus.services.pch.events.DoneSelectedEvent
import au.gov.welsarix.elvinor.expressplus.services.pch.events.ObvaLinOptionEvent
import au.gov.welsarix.elvinor.expressplus.services.pch.events.GetSessionDataEvent
import au.gov.welsarix.elvinor.expressplus.services.pch.events.HomeEvent
import au.gov.welsarix.elvinor.expressplus.services.pch.events.JavaScriptInteractionEvent
import au.gov.welsarix.elvinor.expressplus.services.pch.events.MessageEvent
import au.gov.welsarix.elvinor.expressplus.services.pch.events.PaymentTypesChangedEvent
import au.gov.welsarix.elvinor.expressplus.services.pch.events.PchAlertEvent
import au.gov.welsarix.elvinor.expressplus.services.pch.events.PchBackSelectedEvent
import au.gov.welsarix.elvinor.expressplus.services.pch.events.PchConfirmEvent
import au.gov.welsarix.elvinor.expressplus.services.pch.events.PchHelpSelectedEvent
import au.gov.welsarix.elvinor.expressplus.services.pch.events.PchLogoutEvent
import au.gov.welsarix.elvinor.expressplus.services.pch.events.PchProgressEvent
import au.gov.welsarix.elvinor.expressplus.services.pch.events.ReceiptEvent
import au.gov.welsarix.elvinor.expressplus.services.pch.events.RetrievePchDataEvent
import au.gov.welsarix.elvinor.expressplus.services.pch.events.SelectedPaymentTypeChangedEvent
import au.gov.welsarix.elvinor.expressplus.services.pch.events.ShowDoneChangedEvent
import au.gov.welsarix.elvinor.expressplus.services.pch.events.ShowEntryWarningEvent
import au.gov.welsarix.elvinor.expressplus.services.pch.events.ShowImportantInformationEvent
import au.gov.welsarix.elvinor.expressplus.services.pch.events.ShowReadyToSubmitEvent
import au.gov.welsarix.elvinor.expressplus.services.pch.events.StateChangeEvent
import au.gov.welsarix.elvinor.expressplus.services.pch.events.UpdatePaymentChoicesEvent
import au.gov.welsarix.elvinor.expressplus.services.pch.events.WaitingForStateChangeEvent
import obvalin.ObvaLinPresenter
import au.gov.welsarix.elvinor.expressplus.services.pch.obvalin.ObvaLinView
import au.gov.welsarix.elvinor.expressplus.services.pch.importantinfo.ImportantInformationView
import au.gov.welsarix.elvinor.expressplus.services.pch.model.State
import paymentoptions.PaymentOptionsPresenter
import au.gov.welsarix.elvinor.expressplus.services.pch.options.PaymentOptionsView
import au.gov.welsarix.elvinor.expressplus.services.pch.types.PaymentTypesView
import au.gov.welsarix.centrelinkexpressplus.R
import bolts.Task
import telletia.TelleTiaPresenter
import importantinfo.ImportantInformationPresenter
import java.util.concurrent.Callable
import pch.paymenttypes.PaymentTypesPresenter

class PchActivity : PchBaseActivity() {

    /**
     * The presenters live as long as the activity, and each view-swap task lays its new view out
     * against these same instances. Data set by an event handler, such as payment types, is
     * therefore still there when the view is rebuilt.
     */
    private val obvaLinModel = ObvaLinPresenter()
    private val paymentTypesModel = PaymentTypesPresenter()
    private val paymentOptionsModel = PaymentOptionsPresenter()
    private val importantInformationModel = ImportantInformationPresenter()
    /**
     * Receives the reasons from CcbReasonsEvent and backs the view built by TelleTiaViewTask.
     */
    private val ccbReasonsModel = TelleTiaPresenter()
    private val declarationModel = DeclarationPresenter()
    private val entryWarningModel = EntryWarningPresenter()

    /**
     * Assigned in onCreate; any handler or posted task that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: PchActivityMainBinding

    /**
     * Filled only from the launching intent on a fresh start. When the activity is recreated from
     * saved state it stays null, and the session, retrieve and update handlers then do nothing.
     */
    private var session: Session? = null

    /**
     * backCancel and showDone are combined by navigationXml. entryWarningShown records that
     * showEntryWarning ran, so a hide event clears the sliding layout only after that.
     */
    private var backCancel = false
    private var showDone = false
    private var entryWarningShown = false

    /**
     * A getter, so Logger.tag runs on every access rather than once.
     */
    private val log get() = Logger.tag("PchMainActivity")

    /**
     * Read from DeclarationHolder on every access. The state and every flow action go through this
     * object, so currentState always reflects what the context holds.
     */
    private val pchContext: PaymentFlowCallbacks
        get() = DeclarationHolder.getPchContext()

    private val currentState: State
        get() = pchContext.state

    private lateinit var slidingUpLayoutCallback: SlidingLayoutCallback

    /**
     * Starts disabled. updateBackCallback enables it only while FragmentLookup finds no fragment,
     * and only then does back go to pchContext.goBack().
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            pchContext.goBack()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The initial navigation layout matches what navigationXml returns while both backCancel
        // and showDone are false.
        binding = PchActivityMainBinding.inflate(layoutInflater).apply {
            setContentView(root)
            navigationBar.setOnNavigationItemClickListener(PchNavigationListener(this@PchActivity))
            navigationBar.setNavigationXml(R.xml.pch_navigational_back)
        }

        // The session is read only when there is no saved state.
        if (savedInstanceState == null) {
            intent.extras?.let { extras ->
                session = if (Build.VERSION.SDK_INT >= 33) {
                    extras.getParcelable("au.gov.welsarix.elvinor.fie.SESSION_ARG", Session::class.java)
                } else {
                    extras.getParcelable<Parcelable>("au.gov.welsarix.elvinor.fie.SESSION_ARG") as? Session
                }
            }
        }

        // Must be created before it is registered below, because the field is lateinit.
        binding.slidingUpLayout.run {
            slidingUpLayoutCallback = SlidingLayoutCallback(this)
        }

        // OnBackPressedDispatcher calls the most recently added enabled callback first. Adding the
        // sliding layout callback second gives it the first chance at a back press, ahead of
        // goBack.
        onBackPressedDispatcher.addCallback(backPressedCallback)
        onBackPressedDispatcher.addCallback(slidingUpLayoutCallback)
        // The enabled state is re-evaluated only when the back stack changes, so it stays false
        // until the first change.
        supportFragmentManager.addOnBackStackChangedListener { updateBackCallback(this) }
        // Called last, once the binding, the session and both back callbacks are in place.
        pchContext.init(this)
    }

    @Keep
    @Suppress("unused")
    fun onEvent(event: DataRetrievalEvent) {
        // This handler and the next two toggle the same single progress overlay, so whichever
        // event arrives last decides whether it is visible.
        if (event.isInProgress) {
            showLoading()
        } else {
            hideProgressBar()
        }
    }

    /**
     * Posted to the UI thread, so callers on background threads can use it.
     */
    override fun showProgressBar(message: String?) {
        Task.call(Callable<Void?> {
            binding.progressBarContainer.visibility = View.VISIBLE
            binding.progressBarMessage.text = message
            null
        }, Task.UI_THREAD_EXECUTOR)
    }

    @Keep
    @Suppress("unused")
    fun onEvent(event: WaitingForStateChangeEvent) {
        if (event.isWaiting) {
            showLoading()
        } else {
            hideProgressBar()
        }
    }

    @Keep
    @Suppress("unused")
    fun onEvent(event: JavaScriptInteractionEvent) {
        if (event.isStarting) {
            showLoading()
        } else {
            hideProgressBar()
        }
    }

    @Keep
    @Suppress("unused")
    fun onEvent(event: PchProgressEvent) {
        log.debug("onEvent: PchProgressEvent")
        // Removing the sticky copy stops the event from being delivered again to a later
        // registration.
        eventBus.removeStickyEvent(event)

        if (event.isVisible) {
            showProgressBar(event.message)
        } else {
            hideProgressBar()
        }
    }

    @Keep
    @Suppress("unused")
    fun onEvent(event: StateChangeEvent) {
        log.debug("onEvent: StateChangeEvent ${event.state.name}")
        val newState = event.state

        // A repeated state is dropped here, so the same view is not rebuilt and RECEIPT's
        // observables are not created twice.
        if (newState == pchContext.state) {
            log.info("onEvent: StateChange - Ignoring, as no state change found.")
            return
        }

        // The state must be written before dispatchState, which reads it back through
        // currentState.
        pchContext.state = newState
        dispatchState()
    }

    @Keep
    @Suppress("unused")
    fun onEvent(event: PchBackSelectedEvent?) {
        log.debug("onEvent: PchBackSelectedEvent")
        // Goes through the dispatcher, so the sliding layout callback takes priority exactly as it
        // does for a system back press.
        onBackPressedDispatcher.onBackPressed()
    }

    @Keep
    @Suppress("unused")
    fun onEvent(event: PchHelpSelectedEvent?) {
        log.debug("onPchHelpSelectedEvent")
        HelpDialog.show(
            this,
            mainDispatcher,
            DeclarationHolder.getPchContext().getHelpText()
        )
        log.debug("onEvent: PchHelpSelectedEvent")
    }

    @Keep
    @Suppress("unused")
    fun onEvent(event: ObvaLinOptionEvent) {
        log.debug("onEvent: IncomeSummaryChangedEvent")
        eventBus.removeStickyEvent(event)
        // The sticky event is cleared before the summary is handed to the presenter.
        obvaLinModel.setObvaLinSummary(event.obvaLinSummary)
    }

    @Keep
    @Suppress("unused")
    fun onEvent(event: PchLogoutEvent?) {
        log.debug("onPchLogoutEvent()")
        pchContext.didSelectLogout()
    }

    @Keep
    @Suppress("unused")
    fun onEvent(event: HomeEvent?) {
        log.debug("onHomeEvent()")
        pchContext.didSelectReturnHome()
    }

    @Keep
    @Suppress("unused")
    fun onEvent(event: GetSessionDataEvent?) {
        log.debug("onEvent: GetSessionDataEvent")

        // Both dates come from remote config and default to an empty string. Nothing happens while
        // session is null.
        this.session?.let { session ->
            val startDate = session.remoteConfig.getString("fly.up.startdate", "")
            val endDate = session.remoteConfig.getString("fly.up.enddate", "")

            pchContext.setupSession(session, startDate, endDate)
        }
    }

    @Keep
    @Suppress("unused")
    fun onEvent(event: RetrievePchDataEvent) {
        log.debug("onEvent: RetrievePchDataEvent")

        // Needs both a session and an access token; if either is null, no request is made.
        this.session?.let { session ->
            session.accessToken?.let { accessToken ->
                pchContext.retrievePchData(event.url, accessToken)
            }
        }
    }

    @Keep
    @Suppress("unused")
    fun onEvent(event: PaymentTypesChangedEvent) {
        log.debug("onEvent: PaymentTypesChangedEvent")
        paymentTypesModel.setPaymentTypes(event.financialYear, event.paymentTypes)
    }

    @Keep
    @Suppress("unused")
    fun onEvent(event: BackIsCancelEvent) {
        log.debug("onBackIsCancelEvent(" + event.isBackCancel + ")")
        // Changing either flag rebuilds the navigation bar from navigationXml, replacing any
        // layout set earlier, including RECEIPT's.
        backCancel = event.isBackCancel
        refreshNavigation()
    }

    @Keep
    @Suppress("unused")
    fun onEvent(event: ShowDoneChangedEvent) {
        log.debug("onShowDoneChangedEvent(" + event.isShow + ")")
        showDone = event.isShow
        refreshNavigation()
    }

    @Keep
    @Suppress("unused")
    fun onEvent(event: SelectedPaymentTypeChangedEvent) {
        log.debug("onEvent: SelectedPaymentTypeChangedEvent")
        paymentOptionsModel.setSelectedPaymentType(event.selectedPaymentType)
    }

    @Keep
    @Suppress("unused")
    fun onEvent(event: DoneSelectedEvent?) {
        log.debug("onEvent: DoneSelectedEvent")
        pchContext.didSelectDone()
    }

    @Keep
    @Suppress("unused")
    fun onEvent(event: PchAlertEvent) {
        log.debug("onPchAlertEvent('" + event.message + "')")
        // Posted sticky; its callback passes event.id to the context so the context can match the
        // dismissal to its alert.
        AlertEvent(
            event.title,
            event.message,
            false,
            getString(R.string.pch_ok),
            false
        ) { dismissAlert(this, event) }.postSticky()
    }

    @Keep
    @Suppress("unused")
    fun onEvent(event: PchConfirmEvent) {
        log.debug("onPchConfirmEvent('" + event.message + "')")
        // OK calls dismissConfirm with event.id and true, and Cancel calls it with false.
        ConfirmEvent(
            event.title, event.message, false, false,
            getString(R.string.Ok), { confirmAccepted(event) },
            getString(R.string.Cancel), { confirmDeclined(event) }).postSticky()
    }

    @Keep
    @Suppress("unused")
    fun onEvent(event: ShowImportantInformationEvent) {
        log.debug("onShowImportantInformationEvent(" + event.isShowImportantInformation + ")")
        // A false value clears the whole sliding layout, whatever overlay it currently holds.
        if (event.isShowImportantInformation) {
            showImportantInformation()
        } else {
            hideSlidingLayout()
        }
    }

    @Keep
    @Suppress("unused")
    fun onEvent(event: ShowEntryWarningEvent) {
        log.debug("onShowEntryWarningEvent(" + event.isShowEntryWarning + ")")
        // The flag is not reset when another overlay replaces the warning, so a later hide still
        // clears whatever the sliding layout holds.
        if (event.isShowEntryWarning) {
            showEntryWarning()
        } else if (entryWarningShown) {
            entryWarningShown = false
            hideSlidingLayout()
        }
    }

    @Keep
    @Suppress("unused")
    fun onEvent(event: CcbReasonsEvent) {
        log.debug("onCcbReasonsEvent")
        ccbReasonsModel.showReasons(event.reasons)
    }

    @Keep
    @Suppress("unused")
    fun onEvent(event: ShowReadyToSubmitEvent) {
        log.debug("onShowReadyToSubmitEvent(" + event.isShow + ")")
        if (event.isShow) {
            // The HTML is given to the presenter first; the view is built later on the UI thread
            // and laid out against that presenter.
            declarationModel.setDeclarationHtml(event.declarationHtml)
            showReadyToSubmit()
        } else {
            hideSlidingLayout()
        }
    }

    @Keep
    @Suppress("unused")
    fun onEvent(event: CloseSlidingLayoutEvent) {
        eventBus.removeStickyEvent(event)
        // Closing goes through the back dispatcher, so an enabled sliding layout callback handles
        // it first.
        onBackPressedDispatcher.onBackPressed()
    }

    @Keep
    @Suppress("unused")
    fun onEvent(event: MessageEvent) {
        eventBus.removeStickyEvent(event)
        // The dialog is shown, the preference is set to false and the context is told, all in one
        // task on the UI thread.
        Task.call(Callable<Void?> {
            val spanned = HtmlFormatter.fromHtml(event.content)
            BottomSheetConfirmDialog.show(
                this@PchActivity, mainDispatcher, event.messagesLayout, spanned,
                event.title, "", "Dismiss", null, null);

            UserPreferences(this).setBoolean(
                PreferencesEnum.SHOW_BROADENING_DEBT_RECOVERY_MESSAGE_PAYMENT_CHOICES, false)
            pchContext.broadeningDebtMessageDisplayed()

            null
        }, Task.UI_THREAD_EXECUTOR)
    }

    @Keep
    @Suppress("unused")
    fun onEvent(event: UpdatePaymentChoicesEvent) {
        log.debug("onUpdatePaymentChoicesEvent('" + event.uri + "', '" + event.json + "')")

        // Same guard as the retrieve handler: without both a session and an access token the
        // update is skipped.
        this.session?.let { session ->
            session.accessToken?.let { accessToken ->
                pchContext.updatePchData(event.uri, event.json, accessToken)
            }
        }
    }

    @Keep
    @Suppress("unused")
    fun onEvent(event: ReceiptEvent) {
        log.debug("onReceiptEvent")
        val receiptModel = event.receiptModel
        // The receipt goes to the payment types presenter, which the receipt view also uses; the
        // analytics event is recorded on every receipt.
        paymentTypesModel.showReceipt(receiptModel)
        Analytics.trackEvent("PCH_UPD", null, null);
    }

    @Keep
    @Suppress("unused")
    fun onEvent(event: CreateHistoryEvent?) {
        log.debug("onCreateHistoryEvent")
    }

    @Keep
    @Suppress("unused")
    fun onEvent(event: HistoryEvent) {
        log.debug("onHistoryEvent")
        eventBus.removeStickyEvent(event)
        // A null receipt saves nothing, yet RESULT_OK is still set.
        event.receipt?.let { receipt ->
            HistoryHelper.saveReceipt(this, receipt)
        }

        setResult(RESULT_OK)
    }

    // Shows the task's view in the main frame unless a matching view is already there.
    private abstract inner class ViewSwapTask constructor(private val name: String) : Callable<Void?> {
        /**
         * The sliding layout and the roadblock layout are cleared on every call, even when the
         * frame already shows the matching view.
         */
        override fun call(): Void? {
            log.debug("$name.call()", name)
            val binding = binding

            if (binding.slidingUpLayout.childCount > 0) {
                log.debug("$name.call() hiding binding.slidingUpLayout", name)
                binding.slidingUpLayout.removeAllViews()
            }

            if (binding.roadBlockLayout.childCount > 0) {
                log.debug("$name.call() hiding roadblockLayout", name)
                binding.roadBlockLayout.removeAllViews()
            }

            // getChildAt(0) returns null for an empty frame; matchesView(null) is then false, so a
            // new view is built.
            val childView = binding.pchFrame.getChildAt(0).takeIf(::matchesView)

            if (childView != null) {
                // The receipt and payment types tasks both match PaymentTypesView. Going from
                // PAYMENT_TYPES to RECEIPT therefore keeps the existing view, scrolls it to the
                // bottom and does not call start again.
                if ("showReceiptView" == name && childView is PaymentTypesView) {
                    childView.scrollToBottom()
                }
            } else {
                // Order matters here: the old view is removed, the new one is attached, and only
                // then is the presenter started.
                hideProgressBar()
                binding.pchFrame.removeAllViews()
                binding.pchFrame.addView(createView())
                getModel().start()
            }

            return null
        }

        abstract fun createView(): View
        abstract fun matchesView(view: View?): Boolean
        abstract fun getModel(): ViewPresenter<*>
    }

    /**
     * Matches the same view type as PaymentTypesViewTask, but a newly built view is scrolled to
     * the bottom straight after layout.
     */
    private inner class ReceiptViewTask : ViewSwapTask("showReceiptView") {
        override fun matchesView(view: View?): Boolean {
            return view is PaymentTypesView
        }

        override fun createView(): View {
            return PaymentTypesView(this@PchActivity).also {
                it.layout(paymentTypesModelOf(this@PchActivity))
                it.scrollToBottom()
            }
        }

        override fun getModel(): ViewPresenter<*> {
            return paymentTypesModelOf(this@PchActivity)
        }
    }

    private inner class PaymentTypesViewTask : ViewSwapTask("showPaymentTypeView") {
        override fun matchesView(view: View?): Boolean {
            return view is PaymentTypesView
        }

        override fun createView(): View {
            return PaymentTypesView(this@PchActivity).also {
                it.layout(paymentTypesModelOf(this@PchActivity))
            }
        }

        override fun getModel(): ViewPresenter<*> {
            return paymentTypesModelOf(this@PchActivity)
        }
    }

    private inner class PaymentOptionsViewTask : ViewSwapTask("showPaymentOptionsView") {
        override fun matchesView(view: View?): Boolean {
            return view is PaymentOptionsView
        }

        override fun createView(): View {
            return PaymentOptionsView(this@PchActivity).also {
                it.layout(paymentOptionsModelOf(this@PchActivity))
            }
        }

        override fun getModel(): ViewPresenter<*> {
            return paymentOptionsModelOf(this@PchActivity)
        }
    }

    private inner class ObvaLinViewTask : ViewSwapTask("showFinancialYearView") {
        override fun matchesView(view: View?): Boolean {
            return view is ObvaLinView
        }

        override fun createView(): View {
            return ObvaLinView(this@PchActivity).also {
                it.layout(obvaLinModelOf(this@PchActivity))
            }
        }

        override fun getModel(): ViewPresenter<*> {
            return obvaLinModelOf(this@PchActivity)
        }
    }

    private inner class TelleTiaViewTask : ViewSwapTask("showTelleTiaView")  {
        override fun matchesView(view: View?): Boolean {
            return view is TelleTiaView
        }

        override fun createView(): View {
            return TelleTiaView(this@PchActivity).also {
                it.layout(ccbReasonsModelOf(this@PchActivity))
            }
        }

        override fun getModel(): ViewPresenter<*> {
            return ccbReasonsModelOf(this@PchActivity)
        }
    }

    /**
     * Each helper takes the activity explicitly and only forwards to its fields or methods.
     */
    companion object {
        private fun paymentTypesModelOf(activity: PchActivity): PaymentTypesPresenter {
            return activity.paymentTypesModel
        }

        private fun paymentOptionsModelOf(activity: PchActivity): PaymentOptionsPresenter {
            return activity.paymentOptionsModel
        }

        private fun obvaLinModelOf(activity: PchActivity): ObvaLinPresenter {
            return activity.obvaLinModel
        }

        private fun ccbReasonsModelOf(activity: PchActivity): TelleTiaPresenter {
            return activity.ccbReasonsModel
        }

        private fun updateBackCallback(activity: PchActivity) {
            // While a fragment is found, this callback is disabled and back presses go to the
            // other callbacks.
            activity.backPressedCallback.isEnabled = FragmentLookup.getInstance().findFragment(activity) == null
        }

        /**
         * Returns Void? so it can serve as the body of a Callable.
         */
        private fun hideProgressView(activity: PchActivity): Void? {
            activity.binding.progressBarContainer.visibility = View.GONE
            return null
        }

        private fun dismissAlert(activity: PchActivity, event: PchAlertEvent) {
            activity.pchContext.dismissAlert(event.id)
        }

        private fun confirmAccepted(event: PchConfirmEvent) {
            DeclarationHolder.getPchContext().dismissConfirm(event.id, true)
        }

        private fun confirmDeclined(event: PchConfirmEvent) {
            DeclarationHolder.getPchContext().dismissConfirm(event.id, false)
        }

        private fun constructImportantInformationOf(activity: PchActivity) {
            activity.inflateImportantInformation()
        }

        private fun constructEntryWarningOf(activity: PchActivity) {
            activity.inflateEntryWarning()
        }

        private fun constructReadyToSubmitOf(activity: PchActivity): Void? {
            activity.inflateReadyToSubmit()
            return null
        }
    }

    /**
     * INITIAL only shows the loading overlay; every other state posts a view-swap task.
     */
    private fun dispatchState() {
        log.debug("choreographState: ${this.currentState.name}")

        when (this.currentState) {
            State.INITIAL -> {
                showLoading()
            }
            State.FINANCIAL_YEAR -> {
                showFinancialYearView()
            }
            State.PAYMENT_TYPES -> {
                showPaymentTypesView()
            }
            State.PAYMENT_CHOICES -> {
                showPaymentOptionsView()
            }
            State.CCB_REASON -> {
                showTelleTiaView()
            }
            State.RECEIPT -> {
                showReceiptView()
                // RECEIPT sets its navigation layout directly instead of going through
                // navigationXml; a later BackIsCancelEvent or ShowDoneChangedEvent would replace
                // it.
                applyNavigationXml(R.xml.pch_navigation)

                // removeObservables is given the result of createObservables, guarded by
                // isCompleted; the continuation itself returns null.
                pchContext.createObservables().continueWith { task ->
                    if (task.isCompleted) {
                        pchContext.removeObservables(task.result)
                    }

                    null
                }
            }
        }
    }

    /**
     * Neither flag set gives back; exactly one set, for example backCancel true and showDone
     * false, gives back_or_done; both set gives cancel_or_done.
     */
    private val navigationXml: Int
        get() {
            val onlyBackCancel = backCancel && showDone
            return when {
                backCancel || showDone -> when {
                    onlyBackCancel -> R.xml.pch_navigational_cancel_or_done
                    else -> R.xml.pch_navigational_back_or_done
                }
                else -> R.xml.pch_navigational_back
            }
        }

    /**
     * Each inflate method clears the sliding layout before adding its view, so the layout holds at
     * most one overlay. They are reached only through the tasks posted by the show methods.
     */
    private fun inflateImportantInformation() {
        log.debug("constructImportantInformation")
        ImportantInformationView(this)
            .apply { layout(importantInformationModel) }
            .also {
                binding.slidingUpLayout.run {
                    removeAllViews()
                    addView(it)
                }
            }
    }

    private fun inflateEntryWarning() {
        log.debug("constructEntryWarning")
        EntryWarningView(this)
            .apply { layout(entryWarningModel) }
            .also {
                binding.slidingUpLayout.run {
                    removeAllViews()
                    addView(it)
                }
            }
    }

    private fun inflateReadyToSubmit() {
        log.debug("constructReadyToSubmit")
        DeclarationView(this)
            .apply { layout(declarationModel) }.
            also {
                binding.slidingUpLayout.run {
                    removeAllViews()
                    addView(it)
                }
            }
    }

    /**
     * Posted to the UI thread, so it runs after any overlay task posted before it.
     */
    private fun hideSlidingLayout() {
        log.debug("hideSlidingUpLayout")
        Task.call(Callable<Void?> {
            binding.slidingUpLayout.removeAllViews()
            null
        }, Task.UI_THREAD_EXECUTOR)
    }

    /**
     * Posted to the UI thread, so event handlers on any thread can change the navigation bar.
     */
    private fun applyNavigationXml(@XmlRes navigationXml: Int) {
        Task.call(Callable<Void?> {
            binding.navigationBar.setNavigationXml(navigationXml)
            null
        }, Task.UI_THREAD_EXECUTOR)
    }

    private fun showTelleTiaView() {
        log.debug("showTelleTiaView")
        Task.call(TelleTiaViewTask(), Task.UI_THREAD_EXECUTOR)
    }

    private fun showEntryWarning() {
        // The flag is set at once, before the posted task adds the view.
        entryWarningShown = true
        Task.call(Callable<Void?> {
            constructEntryWarningOf(this@PchActivity)
            null
        }, Task.UI_THREAD_EXECUTOR)
    }

    private fun showFinancialYearView() {
        log.debug("showFinancialYearView")
        Task.call(ObvaLinViewTask(), Task.UI_THREAD_EXECUTOR)
    }

    private fun showImportantInformation() {
        Task.call(Callable<Void?> {
            constructImportantInformationOf(this@PchActivity)
            null
        }, Task.UI_THREAD_EXECUTOR)
    }

    private fun showPaymentOptionsView() {
        log.debug("showPaymentOptionsView")
        Task.call(PaymentOptionsViewTask(), Task.UI_THREAD_EXECUTOR)
    }

    private fun showPaymentTypesView() {
        log.debug("showPaymentTypeView")
        Task.call(PaymentTypesViewTask(), Task.UI_THREAD_EXECUTOR)
    }

    private fun showLoading() {
        // The loading overlay always shows the pch_loading string.
        showProgressBar(getString(R.string.pch_loading))
    }

    private fun showReadyToSubmit() {
        // constructReadyToSubmitOf returns Void?, so it can be the Callable's result directly.
        Task.call(Callable<Void?> { constructReadyToSubmitOf(this@PchActivity) }, Task.UI_THREAD_EXECUTOR)
    }

    private fun showReceiptView() {
        log.debug("showReceiptView")
        Task.call(ReceiptViewTask(), Task.UI_THREAD_EXECUTOR)
    }

    private fun refreshNavigation() {
        applyNavigationXml(navigationXml)
    }

    override fun hideProgressBar() {
        // Posted to the UI thread like showProgressBar; hideProgressView sets the container to
        // GONE.
        Task.call(Callable<Void?> { hideProgressView(this@PchActivity) }, Task.UI_THREAD_EXECUTOR)
    }
}
