/*
 * Connects an Android screen to a script-side view model reached through NltrBridge, and exposes
 * that model's flow to the UI as LiveData values. setSession must run before initBridge: it builds
 * the session JSON and creates the NltrService, and initBridge hands that JSON to the bridge and
 * creates the Choreographer. Every state, navigation, overlay and network method needs both steps
 * done. When onStateChanged is called, the Choreographer turns the new state into change sets,
 * which are posted for the UI, and the heading and declaration are read back from the view model.
 * Navigation clicks and back presses are routed by label to view-model calls or to sticky Confirm
 * and Finish events. Service results are forwarded to the view model by method name.
 */
package au.gov.welsarix.elvinor.nltr.presentationmodel

import android.content.Context
import android.text.Spanned
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.common.events.ConfirmEvent
import au.gov.welsarix.elvinor.common.events.FinishEvent
import au.gov.welsarix.elvinor.common.events.SNAEvent
import au.gov.welsarix.elvinor.common.presentationmodel.CommonContextPM
import au.gov.welsarix.elvinor.common.presentationmodel.OnClickListener
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet
import au.gov.welsarix.elvinor.common.views.navigation.NavigationPager
import au.gov.welsarix.elvinor.core.events.OpenInBrowserEvent
import au.gov.welsarix.elvinor.network.UpgradeException
import au.gov.welsarix.elvinor.nltr.Choreographer
import au.gov.welsarix.elvinor.nltr.bridge.NltrBridge
import au.gov.welsarix.elvinor.nltr.events.ValidationErrorEvent
import au.gov.welsarix.elvinor.nltr.model.State
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.elvinor.tasks.model.tasks.NLTRTask
import au.gov.welsarix.widget.markwon.DhsMarkdown

import bolts.Task

import lib.app.core.features.nltr.NavItemIds
import lib.app.core.features.nltr.service.NltrService
import lib.app.core.features.nltr.service.NltrServiceFactory
import app.mobile.core.common.ui.navigation.model.NavigationItem
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLog
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.mapping.HtmlFormatter

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

/**
 * Implements OnNavigationItemClickListener so the instance itself can be given to a
 * NavigationPager; navClickListener gives the same routing as a separate lambda object.
 */
class NLTRPresentationModel(
    private val context: Context, private val remoteConfig: RemoteConfig
) : CommonContextPM(context), NavigationPager.OnNavigationItemClickListener {
    /**
     * Assigned only in initBridge; reading it earlier throws UninitializedPropertyAccessException,
     * which affects handleBack, onStateChanged and the help and overlay methods.
     */
    lateinit var choreographer: Choreographer
    /**
     * Every view-model call, property read and list or map conversion goes through this bridge, so
     * none of them work before initBridge.
     */
    private lateinit var nltrBridge: NltrBridge
    /**
     * Stays null until setSession runs; initBridge passes whatever value is here at that moment,
     * so calling initBridge first gives the bridge a null session.
     */
    private var sessionJSONString: String? = null
    /**
     * Created in setSession; the four network methods dereference it with !!, so calling them
     * earlier throws NullPointerException.
     */
    private var nltrService: NltrService? = null

    /**
     * Both states are overwritten by every onStateChanged call, including with null; afterState
     * alone decides how handleBack behaves.
     */
    var afterState: State? = null
        private set
    var beforeState: State? = null
        private set

    /**
     * When non-null together with afterState LODGING, a back press asks for confirmation before
     * returning home.
     */
    var nltrTask: NLTRTask? = null
        private set

    /**
     * Last values passed to postDeclaration and postHeading, stored alongside the LiveData posts.
     */
    private var declaration: Spanned? = null
    private var heading: String? = null


    /**
     * Main content change sets, posted by onStateChanged from the Choreographer's result or
     * directly through postChangeSet.
     */
    private val _liveChangeSet: MutableLiveData<List<ChangeSet>> = MutableLiveData()
    val liveChangeSet: LiveData<List<ChangeSet>> get() = _liveChangeSet

    /**
     * Overlay change sets; the help show and hide paths post here.
     */
    private val _liveChangeSetOverlay: MutableLiveData<List<ChangeSet>> = MutableLiveData()
    val liveChangeSetOverlay: LiveData<List<ChangeSet>> get() = _liveChangeSetOverlay

    /**
     * Starts VISIBLE so the full-screen loader shows until setLoadingFullScreen(false) posts GONE.
     */
    private val _liveLoadingFullScreen: MutableLiveData<Int> = MutableLiveData(View.VISIBLE)
    val liveLoadingFullScreen: LiveData<Int> get() = _liveLoadingFullScreen
    private var loadingFullScreen = true

    /**
     * Receives VISIBLE or GONE from setShowBackButton.
     */
    private val _liveShowBackButton: MutableLiveData<Int> = MutableLiveData(View.VISIBLE)
    val liveShowBackButton: LiveData<Int> get() = _liveShowBackButton
    private var isShowBackButton = false

    /**
     * Starts at 0 until setNavigationXml posts a value.
     */
    private val _liveNavigationXml = MutableLiveData(0)
    val liveNavigationXml: LiveData<Int> get() = _liveNavigationXml
    private var navigationXml = 0

    private val _liveNavigationVisibility = MutableLiveData(View.VISIBLE)
    val liveNavigationVisibility: LiveData<Int> get() = _liveNavigationVisibility

    /**
     * Ignores the view argument and hands the item to handleNavigationItem.
     */
    val navClickListener = NavigationPager.OnNavigationItemClickListener { _, item ->
        handleNavigationItem(item)
    }
    private var isNavigationVisible = true

    private val _liveHeading = MutableLiveData<String>()
    val liveHeading: LiveData<String> get() = _liveHeading

    /**
     * Filled at most once per non-empty value by loadHelpBody.
     */
    private val _liveHelpBodyContent: MutableLiveData<String> = MutableLiveData()
    val liveHelpBodyContent: LiveData<String> get() = _liveHelpBodyContent

    /**
     * Written only from the coroutine started by the liveAtoRoadblockHtml getter.
     */
    private val _liveAtoRoadblockHtml: MutableLiveData<Spanned> = MutableLiveData()

    private val _liveDeclaration = MutableLiveData<Spanned>()
    val liveDeclaration: LiveData<Spanned> get() = _liveDeclaration

    /**
     * Synchronized on this instance so two callers cannot interleave creating the bridge and the
     * choreographer; each call replaces both with new instances, and the Choreographer receives
     * this model so it can call back into it.
     */
    @Synchronized
    fun initBridge() {
        this.nltrBridge = NltrBridge()
        this.nltrBridge.init(DHSApplication.getInstance(), this.sessionJSONString, remoteConfig)
        this.choreographer = Choreographer(context, this)
    }

    /**
     * A new service is created on each call. The task is both stored and copied into the session
     * JSON.
     */
    fun setSession(
        crn: String,
        gsk: String,
        baseUrl: String,
        systemDate: String,
        financialYear: String?,
        task: NLTRTask?
    ) {
        sessionJSONString = buildSessionJson(crn, gsk, baseUrl, systemDate, financialYear, task)
        nltrService = NltrServiceFactory.create()
        nltrTask = task
    }

    /**
     * Returns true only for the ten listed income and benefit states and false for null or any
     * other state. For example, FOREIGN_INCOME gives true, so closing an overlay with back also
     * sends didTapBack; REVIEW gives false.
     */
    fun isBackHandledState(): Boolean {
        if (this.afterState == null) {
            return false
        }

        // States whose VM expects didTapBack once an overlay has been hidden
        return when (this.afterState) {
            State.TAXABLE_INCOME,
            State.PAID_TAX,
            State.FRINGE_BENEFITS,
            State.EXEMPT_FRINGE_BENEFITS,
            State.SUPER_CONTRIBUTIONS,
            State.INVESTMENT_LOSSES,
            State.PENSIONS_AND_BENEFITS,
            State.FOREIGN_INCOME,
            State.TAX_FREE_FOREIGN_INCOME,
            State.CHILD_SUPPORT_PAID -> true

            else -> false
        }
    }

    /**
     * If the property is missing, Kotlin's toString on null yields the text "null", and that text
     * is what gets formatted.
     */
    fun showDeclaration() {
        val html = getVmProperty("declarationHTML").toString()
        postDeclaration(HtmlFormatter.TextFormatter.format(html))
    }

    fun showHeading() {
        // The cast accepts null, but a non-null value that is not a String throws
        // ClassCastException.
        val heading = getVmProperty("currentStateHeading") as String?
        postHeading(heading)
    }


    /**
     * Checks run from the top layer down, so one press closes only the help when it is shown, even
     * if an overlay is also open. Every branch returns true, so the press is always reported as
     * handled.
     */
    fun handleBack(): Boolean {
        return when {
            this.choreographer.isHelpShown() -> {
                postOverlayChangeSet(choreographer.hideHelp())
                true
            }

            // The overlay is hidden first, and the view model is then told about the back press
            // only for states listed in isBackHandledState.
            this.choreographer.isOverlayShown() -> {
                this.choreographer.hideOverlay()
                if (isBackHandledState()) {
                    callVm("didTapBack")
                }
                true
            }

            // Lodging with a task asks for confirmation; confirming runs ReturnHomeClickListener,
            // which posts FinishEvent(true, 0, null).
            this.nltrTask != null && State.LODGING == this.afterState -> {
                val message = String.format(getString(NavItemIds.CONFIRM_MESSAGE), "return Home")
                val confirmText = getString(NavItemIds.CONFIRM_BUTTON)
                val cancel = getString(NavItemIds.CANCEL_BUTTON)
                ConfirmEvent(
                    null,
                    message,
                    false,
                    false,
                    confirmText,
                    ReturnHomeClickListener,
                    cancel,
                    null
                ).postSticky()
                true
            }

            // On either receipt state the press is consumed with no action, so back does nothing
            // there.
            State.RECEIPT == this.afterState || State.LODGING_RECEIPT == this.afterState -> true
            // Year selection asks the same confirmation whether or not a task is present.
            State.YEAR_SELECTION == this.afterState -> {
                val message = String.format(getString(NavItemIds.CONFIRM_MESSAGE), "return Home")
                val confirmText = getString(NavItemIds.CONFIRM_BUTTON)
                val cancel = getString(NavItemIds.CANCEL_BUTTON)
                ConfirmEvent(
                    null,
                    message,
                    false,
                    false,
                    confirmText,
                    ReturnHomeClickListener,
                    cancel,
                    null
                ).postSticky()
                true
            }

            else -> {
                // Every other state leaves back handling to the view model.
                callVm("didTapBack")
                true
            }
        }
    }

    /**
     * Unlike handleBack, this never sends didTapBack, even for back-handled states.
     */
    fun dismissOverlay() {
        this.choreographer.hideOverlay()
    }

    fun hideHelpOverlay() {
        postOverlayChangeSet(choreographer.hideHelp())
    }

    fun selectFinancialYear(financialYear: String?) {
        // The year is passed as the single argument, even when it is null.
        callVmWithArgs("didSelectFinancialYear", arrayOf<Any?>(financialYear))
    }

    /**
     * Items are matched by comparing their label text with the strings from getString, so a label
     * equal to none of them does nothing.
     */
    fun handleNavigationItem(item: NavigationItem) {
        Logger.channel("NltrPM").debug("navigation item clicked.")
        val id = item.label
        when (id) {
            getString(NavItemIds.BACK) -> {
                this.handleBack()
            }

            getString(NavItemIds.HELP) -> {
                postOverlayChangeSet(choreographer.showHelp(this))
            }

            getString(NavItemIds.HOME) -> {
                // Home and logout differ only in the confirmation text and in the second
                // FinishEvent argument, 0 versus 7.
                if (item.requiresConfirmation()) {
                    val message = String.format(getString(NavItemIds.CONFIRM_MESSAGE), "return Home")
                    val confirmText = getString(NavItemIds.CONFIRM_BUTTON)
                    val cancel = getString(NavItemIds.CANCEL_BUTTON)
                    ConfirmEvent(
                        null,
                        message,
                        false,
                        false,
                        confirmText,
                        ReturnHomeClickListener,
                        cancel,
                        null
                    ).postSticky()
                } else {
                    FinishEvent(true, 0, null).postSticky()
                }
            }

            getString(NavItemIds.LOGOUT) -> {
                if (item.requiresConfirmation()) {
                    val message = String.format(getString(NavItemIds.CONFIRM_MESSAGE), "logout")
                    val confirmText = getString(NavItemIds.CONFIRM_BUTTON)
                    val cancel = getString(NavItemIds.CANCEL_BUTTON)
                    ConfirmEvent(
                        null,
                        message,
                        false,
                        false,
                        confirmText,
                        LogoutClickListener,
                        cancel,
                        null
                    ).postSticky()
                } else {
                    FinishEvent(true, 7, null).postSticky()
                }
            }

            getString(NavItemIds.NEXT) -> callVm("didTapNext")
        }
    }

    fun closeFlow() {
        // Uses the one-argument FinishEvent constructor, not the three-argument form used for home
        // and logout.
        FinishEvent(true).postSticky()
    }

    fun onValidationError(event: ValidationErrorEvent) {
        this.choreographer.onValidationError(event)
    }

    /**
     * On failure or cancellation, an UpgradeException is rethrown without logging or an SNAEvent;
     * any other error is logged, recorded, posted as SNAEvent(true) and rethrown, so the returned
     * task faults. On success the response is forwarded to didRetrieveNonlodgementIncome, and the
     * returned task completes with null rather than the response.
     */
    fun retrieveNonlodgementIncome(url: String, json: String): Task<String?> {
        return this.nltrService!!.retrieveIncome(url, json).continueWith { task ->
            if (task.isFaulted || task.isCancelled) {
                val e = task.error
                if (e is UpgradeException) {
                    throw e
                }

                Logger.channel("NltrPM").error(task.error, "Failed to get nltr summary")
                AppLog.record("NltrBridgeCallbacks.retrieveNonlodgement")
                SNAEvent(true).postSticky()
                throw e
            }

            nltrBridge.callMethodOnVm("didRetrieveNonlodgementIncome", task.result)

            null
        }
    }

    /**
     * Same error handling as the income retrieval, with success forwarded to
     * didRetrieveNonlodgementYears.
     */
    fun retrieveNonlodgementYears(url: String): Task<String?> {
        return nltrService!!.retrieveYears(url).continueWith { task: Task<String?> ->
            if (task.isFaulted || task.isCancelled) {
                val e = task.error
                if (e is UpgradeException) {
                    throw e
                }
                Logger.channel("NltrPM").error(task.error, "Failed to get nltr summary")
                AppLog.record("NltrBridgeCallbacks.retrieveNonlodgementYears")
                SNAEvent(true).postSticky()
                throw e
            }

            nltrBridge.callMethodOnVm("didRetrieveNonlodgementYears", task.result)

            null
        }
    }

    private val _liveProceedEnabled = MutableLiveData(true)
    val liveProceedEnabled: LiveData<Boolean> get() = _liveProceedEnabled

    private val _liveShowType = MutableLiveData(0)
    val liveShowType: LiveData<Int> get() = _liveShowType

    /** True while an income entry state shows, whose value may have been changed. */
    var isIncomeModified = false
        private set

    /**
     * The only writer of isIncomeModified.
     */
    fun setModified(modified: Boolean) {
        isIncomeModified = modified
    }

    fun setShowType(showType: Int) {
        // postValue may be called from any thread; the value reaches observers later on the main
        // thread.
        _liveShowType.postValue(showType)
    }

    fun setProceedEnabled(enabled: Boolean) {
        _liveProceedEnabled.postValue(enabled)
    }

    fun postChangeSet(changeSet: List<ChangeSet>?) {
        // Several posts made before the main thread dispatches are merged, and observers see only
        // the last list.
        _liveChangeSet.postValue(changeSet)
    }

    fun postOverlayChangeSet(changeSet: List<ChangeSet>?) {
        _liveChangeSetOverlay.postValue(changeSet)
    }

    /**
     * The LiveData and the cached field are updated together, so both hold the same Spanned.
     */
    fun postDeclaration(declaration: Spanned?) {
        _liveDeclaration.postValue(declaration)
        this.declaration = declaration
    }

    fun postHeading(heading: String?) {
        _liveHeading.postValue(heading)
        this.heading = heading
    }

    /**
     * For example, true posts View.VISIBLE and false posts View.GONE; the boolean is kept in
     * loadingFullScreen.
     */
    fun setLoadingFullScreen(value: Boolean) {
        val visibility = if (value) View.VISIBLE else View.GONE
        _liveLoadingFullScreen.postValue(visibility)
        this.loadingFullScreen = value
    }

    /**
     * The boolean is stored at once, so isNavigationVisible reflects it even before the posted
     * visibility is delivered.
     */
    fun setNavigationVisible(navigationVisible: Boolean) {
        Logger.channel("NltrPM").debug("setNavigationVisible: $navigationVisible")
        this.isNavigationVisible = navigationVisible
        val visibility = if (navigationVisible) View.VISIBLE else View.GONE
        _liveNavigationVisibility.postValue(visibility)
    }

    /**
     * True until setNavigationVisible(false) is called.
     */
    fun isNavigationVisible(): Boolean = isNavigationVisible

    fun setNavigationXml(navigationXml: Int) {
        this.navigationXml = navigationXml
        _liveNavigationXml.postValue(navigationXml)
    }

    /**
     * The boolean is stored in isShowBackButton after the visibility is posted.
     */
    fun setShowBackButton(showBackButton: Boolean) {
        val visibility = if (showBackButton) View.VISIBLE else View.GONE
        _liveShowBackButton.postValue(visibility)
        this.isShowBackButton = showBackButton
    }

    /**
     * @param afterState the after state (can be null)
     * @param beforeState the before state (can be null)
     */
    fun onStateChanged(afterState: State?, beforeState: State?) {
        // Both states are stored before the null check, so a null afterState still clears back
        // handling, but no change set, heading or declaration is posted and the UI keeps its
        // previous content.
        this.afterState = afterState
        this.beforeState = beforeState
        if (afterState == null) return

        // The Choreographer maps the state to change sets for the main content.
        val changeSet = this.choreographer.choreograph(afterState)
        this.postChangeSet(changeSet)
        this.showHeading()

        // Only REVIEW also reads and posts the declaration HTML.
        if (State.REVIEW == afterState) {
            showDeclaration()
        }
    }

    fun acceptUpdateDeclaration() {
        // The overlay is hidden before the view model is notified.
        this.choreographer.hideOverlay()
        this.callVm("didAcceptUpdateDeclaration")
    }


    fun loadHelpBody() {
        // The view model is read only while the posted body is null or empty; once a non-empty
        // body has been delivered, later calls do nothing, and an empty body is fetched again.
        if (liveHelpBodyContent.value.isNullOrEmpty()) {
            val body = getVmProperty("help.service").toString()
            _liveHelpBodyContent.postValue(body)
        }
    }

    /**
     * Same error handling as the retrieval methods, logged as an update failure; success goes to
     * didUpdateNonlodgementIncome.
     */
    fun updateNonlodgementIncome(url: String, json: String): Task<String?> {
        return nltrService!!.updateIncome(url, json)
            .continueWith { task: Task<String?> ->
                if (task.isFaulted || task.isCancelled) {
                    val e = task.error
                    if (e is UpgradeException) {
                        throw e
                    }
                    Logger.channel("NltrPM").error(task.error, "Failed to update nltr income")
                    AppLog.record("NltrBridgeCallbacks.updateNonlodgementIncome")
                    SNAEvent(true).postSticky()
                    throw e
                }

                nltrBridge.callMethodOnVm("didUpdateNonlodgementIncome", task.result)

                null
            }
    }

    /**
     * Same error handling again, logged as a validation failure; success goes to
     * didValidateNonlodgementIncome.
     */
    fun validateNonlodgementIncome(url: String, json: String): Task<String?> {
        return nltrService!!.validateIncome(url, json)
            .continueWith { task: Task<String?> ->
                if (task.isFaulted || task.isCancelled) {
                    val e = task.error
                    if (e is UpgradeException) {
                        throw e
                    }
                    Logger.channel("NltrPM").error(task.error, "Failed to validate nltr income")
                    AppLog.record("NltrBridgeCallbacks.validateNonlodgementIncome")
                    SNAEvent(true).postSticky()
                    throw e
                }

                nltrBridge.callMethodOnVm("didValidateNonlodgementIncome", task.result)

                null
            }
    }

    @Throws(JSONException::class)
    fun putIfNotEmpty(json: JSONObject, key: String, value: String?) {
        // TextUtils.isEmpty is true for both null and "", so either value leaves the key out of
        // the JSON instead of storing an empty entry.
        if (TextUtils.isEmpty(value)) {
            return
        }
        json.put(key, value)
    }

    fun asList(`object`: Any?): List<Any> {
        return nltrBridge.asList(`object`)
    }

    fun asMap(`object`: Any?): Map<String, Any> {
        return nltrBridge.asMap(`object`)
    }

    fun callVm(functionName: String?): Any? {
        return nltrBridge.callMethodOnVm(functionName)
    }

    fun callVmWithArgs(functionName: String?, arguments: Array<Any?>): Any? {
        // The array is spread into the bridge's varargs, so each element becomes a separate
        // argument.
        return nltrBridge.callMethodOnVm(functionName, *arguments)
    }

    fun confirmNeedNotLodgeWithAto() {
        callVm("didConfirmNeedNotLodgeWithAto")
    }

    /**
     * Reads a property from a given script object, unlike getVmProperty, which reads from the view
     * model itself.
     */
    fun getScriptProperty(`object`: Any?, propertyName: String?): Any {
        return nltrBridge.getProperty(`object`, propertyName)
    }

    fun buildSessionJson(
        crn: String?,
        gsk: String?,
        baseUrl: String?,
        systemDate: String?,
        financialYear: String?,
        task: NLTRTask?
    ): String {
        // The first four keys are always put; with org.json a null value removes the key instead
        // of storing null. For example, with financialYear null and no task, the result has only
        // customerId, gsk, baseUrl and systemDate.
        val json = JSONObject()
        try {
            json.put("customerId", crn)
            json.put("gsk", gsk)
            json.put("baseUrl", baseUrl)
            json.put("systemDate", systemDate)
            putIfNotEmpty(json, "financialYear", financialYear)
            // Task fields are added only when a task is given, and each one is skipped when empty.
            if (task != null) {
                putIfNotEmpty(json, "ccsBalanceDate", task.balanceDate)
                putIfNotEmpty(json, "onlyCcpCur", task.onlyCcpCur)
                putIfNotEmpty(json, "ccsWarningDisplay", task.warningDisplay)
                putIfNotEmpty(json, "onIspFullYear", task.onIspFullYear)
                putIfNotEmpty(json, "partnerOnIspFullYear", task.partnerOnIspFullYear)
            }
        } catch (e: JSONException) {
            Logger.channel("NltrPM").error(e, "Failed to create JSON")
        }
        return json.toString()
    }

    /**
     * @param view the navigation pager view
     * @param item the nav item
     */
    override fun onClick(view: View, item: NavigationItem) {
        Logger.channel("NltrPM").debug("onClick() called with: view = [$view], item = [$item]")
        val id = item.label
        if (getString(NavItemIds.BACK) == id) {
            this.handleBack()
        } else if (getString(NavItemIds.HELP) == id) {
            postOverlayChangeSet(choreographer.showHelp(this))
        } else if (getString(NavItemIds.HOME) == id) {
            if (item.requiresConfirmation()) {
                val message = String.format(getString(NavItemIds.CONFIRM_MESSAGE), "return Home")
                val confirmText = getString(NavItemIds.CONFIRM_BUTTON)
                val cancel = getString(NavItemIds.CANCEL_BUTTON)
                ConfirmEvent(
                    null,
                    message,
                    false,
                    false,
                    confirmText,
                    ReturnHomeClickListener,
                    cancel,
                    null
                ).postSticky()
            } else {
                FinishEvent(true, 0, null).postSticky()
            }
        } else if (getString(NavItemIds.LOGOUT) == id) {
            if (item.requiresConfirmation()) {
                val message = String.format(getString(NavItemIds.CONFIRM_MESSAGE), "logout")
                val confirmText = getString(NavItemIds.CONFIRM_BUTTON)
                val cancel = getString(NavItemIds.CANCEL_BUTTON)
                ConfirmEvent(
                    null,
                    message,
                    false,
                    false,
                    confirmText,
                    LogoutConfirmListener,
                    cancel,
                    null
                ).postSticky()
            } else {
                FinishEvent(true, 7, null).postSticky()
            }
        } else if (getString(NavItemIds.NEXT) == id) {
            callVm("didTapNext")
        }
    }

    /**
     * Every read of this property launches a new GlobalScope coroutine that builds a markdown
     * renderer and renders roadblockMD again. The LiveData is returned at once and receives the
     * result later. Links in the rendered text are opened through OpenInBrowserEvent with
     * destination OTHER.
     */
    val liveAtoRoadblockHtml: LiveData<Spanned>
        get() {
            GlobalScope.launch {
                val markdown = DhsMarkdown.Builder(context).apply {
                    withLinkHandler { url: String ->
                        OpenInBrowserEvent(
                            url,
                            OpenInBrowserEvent.Destination.OTHER
                        ).postSticky()
                    }
                }.build()

                val md = getVmProperty("roadblockMD").toString()
                _liveAtoRoadblockHtml.postValue(markdown.renderMarkdown(md))
            }
            return _liveAtoRoadblockHtml
        }

    fun getVmProperty(propertyName: String?): Any? {
        return nltrBridge.getPropertyOnVm(propertyName)
    }

    /**
     * Allows pm["name"] as shorthand for getVmProperty("name").
     */
    operator fun get(propertyName: String?): Any? = getVmProperty(propertyName)

    companion object Factory {
        // Creates the model only; setSession and then initBridge must still be called before use.
        fun create(context: Context, remoteConfig: RemoteConfig): NLTRPresentationModel {
            return NLTRPresentationModel(context, remoteConfig)
        }
    }

    /**
     * Posts FinishEvent(true, 0, null), the same event as an unconfirmed Home tap.
     */
    object ReturnHomeClickListener : OnClickListener {
        override fun onClick() {
            FinishEvent(true, 0, null).postSticky()
        }
    }

    /**
     * Used by onClick for a confirmed logout and posts FinishEvent(true, 7, null).
     */
    object LogoutConfirmListener : OnClickListener {
        override fun onClick() {
            FinishEvent(true, 7, null).postSticky()
        }
    }

    /**
     * Used by handleNavigationItem for a confirmed logout and posts the same event as
     * LogoutConfirmListener.
     */
    object LogoutClickListener : OnClickListener {
        override fun onClick() {
            FinishEvent(true, 7, null).postSticky()
        }
    }

}
