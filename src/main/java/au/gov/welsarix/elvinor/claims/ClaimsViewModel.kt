/*
 * Runs the claims flow inside a JavaScript engine and turns its state changes into analytics and
 * browser hand-offs. Construction records an analytics action, starts engine setup in
 * viewModelScope and fetches the claims remote config. Engine setup loads the bundled script,
 * registers native functions and claim callbacks, calls the library's init, and then publishes a
 * ClaimsGlobalObservable through a replaying subject. changeState tracks the current screen and
 * times a claim from the eligibility introduction to the receipt. The open…Url methods read
 * remoteConfig, so they need the config fetch to have succeeded first.
 */
package au.gov.welsarix.elvinor.claims

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.base.lib.data.analytics.AppConfig
import app.base.lib.data.features.claims.repository.ClaimsRepository
import app.base.lib.data.features.claims.repository.ClaimsRepositoryType
import app.base.lib.ui.widgets.progress.ProgressTracker
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.claims.jspstreamline.ClaimsCallbacks
import au.gov.welsarix.elvinor.claims.jspstreamline.models.ClaimsRemoteConfig
import au.gov.welsarix.elvinor.core.events.OpenInBrowserEvent
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.ParcelableProfile
import au.gov.welsarix.jscore.AbstractJsEngineViewModel
import au.gov.welsarix.jscore.JSDhsNativeFunctions
import au.gov.welsarix.jscore.JSGlobalFunctions
import au.gov.welsarix.jscore.JSSetup
import au.gov.welsarix.jscore.model.Session
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import platform.shared.app.feature.modules.assistant.VirtualAssistantHandshaker
import shared.core.base.ui.module.config.RemoteConfigModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class ClaimsViewModel(
    context: Context,
    val session: Session,
    val profile: ParcelableProfile,
    private val claimId: String?,
    private val claimGuid: String?
) : AbstractJsEngineViewModel("dhs-claims") {

    /**
     * Assigned only at the end of engine setup, after init has run; consumers get it through
     * getGlobalObservable rather than this field.
     */
    private lateinit var globalObservable: ClaimsGlobalObservable
    /**
     * A BehaviorSubject replays its latest value, so a subscriber that arrives after engine setup
     * still receives the observable.
     */
    private val globalObservableSubject: Subject<ClaimsGlobalObservable> = BehaviorSubject.create()
    private val observedNames = ArrayList<String>()
    /**
     * Last state accepted by changeState; null until the first non-null change.
     */
    var state: State? = null
        private set
    /**
     * Cleared on back navigation while state keeps its value, so changeState with that same state
     * is still ignored afterwards.
     */
    var stateName: String = ""
        private set

    /**
     * Set only as a pair by setPendingClaim, separate from the constructor's claimId and
     * claimGuid.
     */
    private var pendingClaimId: String? = null
    private var pendingClaimGuid: String? = null

    val progressTracker: ProgressTracker = ProgressTracker()

    val ready = AtomicBoolean(false)
    /**
     * Replaced as a whole by updateSelectedItems, never merged.
     */
    val selectedItems = arrayListOf<String>()
    /**
     * Becomes true on the first setPendingClaim and is never reset here.
     */
    val claimIdsSet = AtomicBoolean(false)

    /**
     * Set at construction and reset by startSingleSession; the claim duration at CLAIM_RECEIPT is
     * measured from this value.
     */
    private var startTime: Long = System.currentTimeMillis()
    /**
     * True only once ELIGIBILITY_INTRODUCTION has been reached in this view model; it gates the
     * duration report.
     */
    private var singleSession = false

    /** The help's virtual assistant page for this customer: its address from the handshake with the assistant service. */
    val urlObservable: Observable<String> by lazy {
        // Because of lazy, the handshake Observable is built once, on first access.
        VirtualAssistantHandshaker(session.remoteConfig)
            .startHandshake(session.baseUrl, profile, profile.isamContext.crn, "")
            .toObservable()
    }
    /** Where the help's page is loaded. */
    val scheduler: Scheduler = AndroidSchedulers.mainThread()
    /** The claim's online page, what the help's assistant is asked about. */
    val vaUrl: String
        get() = session.remoteConfig.getString(RemoteConfigModel.RESUME_CLAIM_URL_KEY, RemoteConfigModel.DEFAULT_ONLINE_PATH)
    /** Set once the help's page is loading, so it loads once for the claim. */
    val virtualAssistantLoaded = AtomicBoolean(false)

    private val claimsRepository: ClaimsRepositoryType = ClaimsRepository(session)
    private val disposables = CompositeDisposable()
    /**
     * Assigned by the config subscription in init; reading it before that succeeds throws for an
     * uninitialised lateinit property.
     */
    private lateinit var remoteConfig: ClaimsRemoteConfig

    fun getGlobalObservable(): Observable<ClaimsGlobalObservable> {
        return globalObservableSubject
    }

    init {

        // Enters and leaves the action at once, so it records a single event.
        AppConfig.getInstance().enterAction("FutureReportingPeriods").leaveAction()

        viewModelScope.launch {
            context.run {
                setupJsEngine(context)
            }
        }

        // On failure the error consumer only logs, and remoteConfig stays unassigned.
        disposables.add(claimsRepository
            .getRemoteConfig()
            .subscribe({ this.remoteConfig = it }, RemoteConfigErrorLogger.INSTANCE)
        )
    }

    /**
     * Builds a JS property path; for example, a jsName of "x" and "y" give "x.y", and with no
     * state the template yields "null.y".
     */
    fun jsProperty(property: String): String {
        return "${state?.jsName}.$property"
    }

    /**
     * Calls passToWebChannel whenever a URL result arrives, but opens the browser only for a
     * non-null URL.
     */
    fun openMakeAClaimUrl() {
        disposables.add(claimsRepository
            .getOnlineServiceUrl(remoteConfig.getLifeEventsUrl())
            .subscribe({ url ->
                jsEngine.callMethod(libraryContextName, "passToWebChannel")
                if (url != null) {
                    OpenInBrowserEvent(url).postSticky()
                }
            }, MakeAClaimUrlErrorLogger.INSTANCE))
    }

    /**
     * Same flow as openMakeAClaimUrl, but with the parenting payments URL and its own library
     * call.
     */
    fun openParentingPaymentUrl() {
        disposables.add(claimsRepository.getOnlineServiceUrl(remoteConfig.getParentingPaymentsUrl())
            .subscribe({ url ->
                jsEngine.callMethod(libraryContextName, "handoffMIParentingPayment")
                if (url != null) {
                    OpenInBrowserEvent(url).postSticky()
                }
            }, ParentingPaymentUrlErrorLogger.INSTANCE))
    }

    /**
     * Same flow again, with the payment finder URL and its own library call.
     */
    fun openPaymentFinderUrl() {
        disposables.add(claimsRepository.getOnlineServiceUrl(remoteConfig.getPaymentFinderUrl())
            .subscribe({ url ->
                jsEngine.callMethod(libraryContextName, "handoffMIPaymentFinder")
                if (url != null) {
                    OpenInBrowserEvent(url).postSticky()
                }
            }, PaymentFinderUrlErrorLogger.INSTANCE))
    }

    /**
     * Restarts timing, so the duration covers only the latest eligibility introduction.
     */
    fun startSingleSession() {
        startTime = System.currentTimeMillis()
        singleSession = true
    }

    /**
     * stateName is cleared before the base back handling runs.
     */
    override fun didSelectBackCallMethod() {
        stateName = ""
        super.didSelectBackCallMethod()
    }

    override fun didSelectBackDispatchAction() {
        stateName = ""
        super.didSelectBackDispatchAction()
    }

    /**
     * Observers are removed and subscriptions disposed before the base class clears.
     */
    override fun onCleared() {
        unobserve(*observedNames.toTypedArray())
        disposables.dispose()
        super.onCleared()
    }

    private fun setupJsEngine(
        context: Context
    ) {

        // Matches the name passed to the superclass; the asset path becomes
        // "jssrc/dist/dhs-claims.umd.js".
        libraryContextName = "dhs-claims"

        initialiseJsEngine {

            // register our bare minimum to make the library work
            JSSetup.registerMethods(jsEngine, JSGlobalFunctions(jsEngine))

            // Reads the whole bundled script into a string; use closes the reader even if reading
            // fails.
            val script = context.assets.open("jssrc/dist/$libraryContextName.umd.js")
                .bufferedReader()
                .use { it.readText() }
            jsEngine.loadScript(script, libraryContextName)

            // The native functions and the claim callbacks are registered after the script is
            // loaded and before init is called.
            JSSetup.registerMethods(jsEngine, JSDhsNativeFunctions(jsEngine, context, session.remoteConfig, libraryContextName))
            JSSetup.registerMethods(jsEngine, ClaimsCallbacks(this, session, profile, claimId, claimGuid))

            jsEngine.callMethod(libraryContextName, "init")

            // Published last, so subscribers only see an engine whose init call has returned.
            globalObservable = ClaimsGlobalObservable(this)
            globalObservableSubject.onNext(globalObservable)
        }
    }

    /**
     * A null or empty list leaves selectedItems empty.
     */
    fun updateSelectedItems(items: ArrayList<String>?) {
        selectedItems.clear()
        if (items.isNullOrEmpty()) {
            return
        }
        selectedItems.addAll(items)
    }

    /**
     * Ignores null and a repeat of the current state; otherwise the outgoing state's claimState
     * counts the transition before state switches.
     */
    fun changeState(newState: State?) {

        if (newState == null || newState == state) {
            return
        }

        Logger.tag("ClaimsViewModel").debug(newState.name)

        state?.also { currentState ->
            currentState.claimState?.also { claimState ->
                claimState.countUsage(newState)
            }
        }

        state = newState
        stateName = newState.name

        // CLAIM_RECEIPT always reports the submission; it reports the elapsed milliseconds only in
        // a single session, e.g. a start of 1000 and a current time of 91000 report 90000.
        when(newState) {
            State.ELIGIBILITY_INTRODUCTION -> startSingleSession()
            State.CLAIM_RECEIPT -> AppConfig.getInstance().enterAction("jspStreamlineClaimSubmit").apply {
                reportValue("submittedClaim", "True")
                if (singleSession) {
                    reportValue("singleSessionClaimDuration",
                        (System.currentTimeMillis() - startTime).toInt())
                }
            }.leaveAction()
            else -> {
            }
        }

    }

    fun getClaimId(): String? {
        return claimId
    }

    fun getClaimGuid(): String? {
        return claimGuid
    }

    fun getPendingClaimId(): String? {
        return pendingClaimId
    }

    fun getPendingClaimGuid(): String? {
        return pendingClaimGuid
    }

    /**
     * Both pending values are replaced together, even when null, and claimIdsSet is flagged.
     */
    fun setPendingClaim(pendingClaimId: String?, pendingClaimGuid: String?) {
        this.pendingClaimId = pendingClaimId
        this.pendingClaimGuid = pendingClaimGuid
        claimIdsSet.set(true)
    }

    /**
     * Each error logger has one shared instance and only logs the failure with its message.
     */
    private class RemoteConfigErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Logger.tag("ClaimsViewModel").error(t, "Failed to retrieve remote config")
        }

        companion object {
            val INSTANCE: Consumer<Throwable> = RemoteConfigErrorLogger()
        }
    }

    private class MakeAClaimUrlErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            Logger.tag("ClaimsViewModel").error(throwable, "Failed to get make a claim onlines URL")
        }

        companion object {
            val INSTANCE: Consumer<Throwable> = MakeAClaimUrlErrorLogger()
        }
    }

    private class ParentingPaymentUrlErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Logger.tag("ClaimsViewModel").error(t, "Failed to get parenting payment onlines URL")
        }

        companion object {
            val INSTANCE: Consumer<Throwable> = ParentingPaymentUrlErrorLogger()
        }
    }

    private class PaymentFinderUrlErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Logger.tag("ClaimsViewModel").error(t, "Failed to get payment finder onlines URL")
        }

        companion object {
            val INSTANCE: Consumer<Throwable> = PaymentFinderUrlErrorLogger()
        }
    }

}
