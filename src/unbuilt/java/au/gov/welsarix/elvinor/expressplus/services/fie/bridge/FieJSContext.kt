/*
 * Hosts a Rhino JavaScript runtime that runs the family income estimate workflow and links it to
 * native Kotlin code. A single shared instance lives in the companion object and is set up through
 * one of two init overloads. Setup loads the bundled script inside fieJs.executeCommand, attaches
 * native callback functions to the script's fie object, calls its init, and then registers
 * observers for the current state. Native UI events and network responses reach the script through
 * calls to its did… methods, while the script reports changes through observer callbacks whose
 * registration ids can later be passed to unobserve. setupSession reads preferences, baseYear and
 * jumpToFinancialYear, so init must run before it, and clear swaps in a fresh instance that holds
 * none of this state.
 */
package au.gov.welsarix.elvinor.expressplus.services.fie.bridge

import androidx.annotation.Keep
import androidx.lifecycle.viewModelScope

import app.prefs.UserPreferences

import analytics.AnalyticsHelper

import au.gov.welsarix.elvinor.expressplus.libs.common.events.SNAEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.preferences.PreferencesEnum
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.DateFormats
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.RhinoUtils
import au.gov.welsarix.elvinor.expressplus.libs.core.base.RequestGuard
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.services.fie.FamilyIncomeEstimateViewModel
import au.gov.welsarix.elvinor.expressplus.services.fie.ServiceLocator
import au.gov.welsarix.elvinor.expressplus.services.fie.model.State
import au.gov.welsarix.elvinor.expressplus.services.fie.rhino.FieJavascriptInterface
import au.gov.welsarix.elvinor.expressplus.services.fie.rhino.FieJs
import au.gov.welsarix.elvinor.expressplus.services.fie.rhino.functions.OnFinancialYearOptions
import au.gov.welsarix.elvinor.expressplus.services.fie.rhino.functions.OnIncomeBeingEdited
import au.gov.welsarix.elvinor.expressplus.services.fie.rhino.functions.OnIncomeSummaryChanged
import au.gov.welsarix.elvinor.expressplus.services.fie.rhino.functions.OnLoadingChanged
import au.gov.welsarix.elvinor.expressplus.services.fie.rhino.functions.OnReceipt
import au.gov.welsarix.elvinor.expressplus.services.fie.rhino.functions.OnSelectedReasonChanged
import au.gov.welsarix.elvinor.expressplus.services.fie.rhino.functions.OnShowDeclarationChanged
import au.gov.welsarix.elvinor.expressplus.services.fie.rhino.functions.OnShowImportButtonChanged
import au.gov.welsarix.elvinor.expressplus.services.fie.rhino.functions.OnStateChanged

import bolts.Task

import fie.bridge.FieBridge

import income.IncomeRepository

import java.util.Date

import kotlinx.coroutines.CoroutineScope

import org.mozilla.javascript.Context
import org.mozilla.javascript.Function
import org.mozilla.javascript.NativeObject
import org.mozilla.javascript.Scriptable
import org.mozilla.javascript.ScriptableObject

/**
 * Represents the Javascript runtime for running Family income estimate workflow.  Javascript source
 * resides in jssrc_fie
 */
@Keep
class FieJSContext private constructor() : FieBridge {

    // --------------------------------------------------- //
    // region Fields                                       //
    // --------------------------------------------------- //

    private val fieJs = FieJs()
    /**
     * Both init overloads assign this. setupSession reads it, so init must have run before a
     * session is set up.
     */
    private lateinit var preferences: UserPreferences
    /**
     * Passed to the script in the session data under the key didEnterViaCalculatorForYear. It is
     * lateinit, so calling setupSession before init throws UninitializedPropertyAccessException.
     */
    private lateinit var baseYear: String
    /**
     * Passed unchanged to the script in the session data under the same name.
     */
    private lateinit var jumpToFinancialYear: String
    /**
     * Handed to the OnReceipt and OnIncomeSummaryChanged observers, so the RECEIPT, SUMMARY, EDIT
     * and REVIEW branches of createObservables need one of the init overloads to have assigned it.
     */
    private lateinit var lifecycleScope: CoroutineScope

    /**
     * Chooses which observers createObservables registers. initRhino sets it back to INITIAL
     * before the first registration.
     */
    override var state: State = State.INITIAL

    // endregion Fields

    // --------------------------------------------------- //
    // region Initialisation                               //
    // --------------------------------------------------- //

    companion object {
        /**
         * reset replaces this reference rather than changing the object. A caller that kept the
         * old instance still holds the old runtime and its state.
         */
        private var instance = FieJSContext()

        const val TAG = "FieJSContext"

        /**
         * Script paths handed to fieJs.init. Only one bundle is loaded.
         */
        private val JAVASCRIPT_FILES = arrayOf("jssrc_fie/dist/fie.umd.js")

        /**
         * The new instance has no preferences, years or scope, so init must be called on it before
         * it can set up a session.
         */
        fun reset() {
            instance = FieJSContext()
        }

        fun getInstance(): FieJSContext {
            return instance
        }
    }

    /**
     * Shared tail of both init overloads. It stores the two year strings before starting Rhino, so
     * setupSession finds them already set. viewModel is null when the scope overload is used, and
     * then no completion callback is made.
     */
    private fun initWithNullableModel(context: android.content.Context, viewModel: FamilyIncomeEstimateViewModel?, baseYear: String, jumpToFinancialYear: String) {
        DhsLogger.tag(TAG).debug("init: $baseYear")
        this.baseYear = baseYear
        this.jumpToFinancialYear = jumpToFinancialYear
        initRhino(context, viewModel)
    }

    /**
     * Kickstarts the JS evaluation.
     */
    override fun init(context: android.content.Context, viewModel: FamilyIncomeEstimateViewModel, baseYear: String, jumpToFinancialYear: String) {
        // viewModelScope ties the coroutines of the receipt and summary observers to the view
        // model's lifetime.
        lifecycleScope = viewModel.viewModelScope
        this.preferences = UserPreferences(context)
        initWithNullableModel(context, viewModel, baseYear, jumpToFinancialYear)
    }

    /**
     * Kickstarts the JS evaluation.
     */
    fun init(context: android.content.Context, lifecycleScope: CoroutineScope, baseYear: String, jumpToFinancialYear: String) {
        this.lifecycleScope = lifecycleScope
        // preferences is assigned here and in the view model overload.
        this.preferences = UserPreferences(context)
        // With a null view model, initRhino still stops the request guard when observer
        // registration completes, but it notifies no one.
        initWithNullableModel(context, null, baseYear, jumpToFinancialYear)
    }

    /**
     * The steps inside the command must keep their order. The scripts are loaded first, then
     * setupFie attaches the native functions and assigns fieJs.fie, and only then can
     * callMethod(fieJs.fie, "init") reach the script object.
     */
    private fun initRhino(context: android.content.Context, viewModel: FamilyIncomeEstimateViewModel?) {
        try {
            DhsLogger.tag(TAG).debug("initRhino: fieJs is setup")

            // Started under the label "FIE JavaScript" and stopped under the same label in the
            // continuation below. The stop runs once the observer registration task completes,
            // whether it failed or not.
            RequestGuard.shared.start("FIE JavaScript")

            fieJs.executeCommand {
                fieJs.init(context, JAVASCRIPT_FILES)
                setupFie()

                fieJs.callMethod(fieJs.fie, "init")
                // Setting INITIAL here makes the next createObservables call register the state,
                // loading and declaration observers.
                state = State.INITIAL
                // Bolts runs continueWith for every outcome, including faulted and cancelled
                // tasks, so the view model receives the task in each case.
                createObservables().continueWith { task ->
                    viewModel?.onTaskComplete(task)

                    RequestGuard.shared.stop("FIE JavaScript")
                }

                // The value the command lambda returns. Nothing reads it.
                null
            }

        } catch (ex: Exception) {
            // A failure caught here is logged with its stack, reported to analytics under the
            // method name, and announced through a sticky SNAEvent with result true.
            DhsLogger.tag(TAG).errorWithStack(ex, "failed to initialise rhino")
            AnalyticsHelper.logSnaEvent("FieJSContext.initRhino")
            SNAEvent(result = true).postSticky()
        }
    }

    /**
     * Replaces the shared instance with a fresh one.
     */
    override fun clear() {
        DhsLogger.tag(TAG).debug("clear() called")
        // Only the companion's reference changes. This object and its fieJs stay as they are for
        // anyone who still holds them.
        reset()
    }

    // Register the observable and get registration it.
    @Suppress("UNCHECKED_CAST")
    private fun observeProperty(callback: Function, property: String): String {
        // Calls the script's observe with a single property name. The cast to String expects
        // observe to return the registration id as a string, and any other type throws
        // ClassCastException.
        return fieJs.callMethod(fieJs.fie, "observe", callback, property) as String
    }

    // Register the observable and get registration it.
    @Suppress("UNCHECKED_CAST")
    private fun observeProperty(callback: Function, properties: Scriptable): String {
        // Same as the other overload, but passes a JS object that maps each key to a script
        // property expression, so one callback covers several properties.
        return fieJs.callMethod(fieJs.fie, "observe", callback, properties) as String
    }

    /**
     * Runs as an fieJs command and registers the observers for the current state only. Each branch
     * fills a map of key to script expression, turns it into a JS object and records the returned
     * ids. SUMMARY yields two ids, INITIAL yields three and every other branch yields one. The
     * list in the task result is the form removeObservables takes.
     */
    override fun createObservables(): Task<List<String>> {
        DhsLogger.tag(TAG).debug("createObservables: State ${state.name}")
        return fieJs.executeCommand<List<String>> {
            val observableIds = mutableListOf<String>()
            // Use this map to create scriptable to be sent to the js
            val propertiesToObserve = mutableMapOf<String, String>()
            when (state) {

                State.INPUT -> {
                    // INPUT watches a single property, with the key and the script name the same.
                    propertiesToObserve["incomeBeingEdited"] = "incomeBeingEdited"
                    observableIds.add(observeProperty(OnIncomeBeingEdited(), getScriptable(propertiesToObserve)))
                }

                State.RECEIPT -> {
                    propertiesToObserve["financialYear"] = "financialYear"
                    // The map key becomes a property name of the object sent to observe, and the
                    // value is the script-side expression. Here the key combinedIncome is paired
                    // with the script's totalIncome.
                    propertiesToObserve["combinedIncome"] = "totalIncome"
                    propertiesToObserve["showAllOtherIncomeTypesMessage"] = "showAllOtherIncomeTypesMessage"
                    // The braced list names the fields requested from
                    // customerAndPartnerIncomeSummary, as the script's observe interprets them.
                    propertiesToObserve["customerAndPartnerIncome"] = "customerAndPartnerIncomeSummary{label, hasPartner, customer, partner, total}"
                    propertiesToObserve["selectedIncomeDecreaseReason"] = "selectedIncomeDecreaseReason"
                    propertiesToObserve["receipt"] = "receipt"

                    // The receipt callback is built with lifecycleScope, which the init overloads
                    // provide.
                    observableIds.add(observeProperty(OnReceipt(lifecycleScope), getScriptable(propertiesToObserve)))
                }

                State.SUMMARY -> {
                    propertiesToObserve["financialYear"] = "financialYear"
                    propertiesToObserve["combinedIncome"] = "totalIncome"
                    propertiesToObserve["showAllOtherIncomeTypesMessage"] = "showAllOtherIncomeTypesMessage"
                    propertiesToObserve["customerAndPartnerIncome"] = "customerAndPartnerIncomeSummary{label, hasPartner, customer, partner, total}"
                    propertiesToObserve["showBroadeningDebtMessage"] = "showBroadeningDebtMessage"
                    propertiesToObserve["broadeningDebtHtml"] = "broadeningDebtHtml"
                    propertiesToObserve["showSTPMessage"] = "showSTPMessage"
                    propertiesToObserve["isCurrentFinancialYear"] = "isCurrentFinancialYear"
                    observableIds.add(observeProperty(OnIncomeSummaryChanged(lifecycleScope), getScriptable(propertiesToObserve)))
                    // The import button flag is registered separately with the single-name
                    // overload, which is why SUMMARY returns two ids.
                    observableIds.add(observeProperty(OnShowImportButtonChanged(), "showImportFromCalculatorButton"))

                }
                State.EDIT -> {
                    // EDIT observes customerAndPartnerIncome, while SUMMARY, RECEIPT and REVIEW
                    // use customerAndPartnerIncomeSummary. All of them use the same field list.
                    propertiesToObserve["customerAndPartnerIncome"] = "customerAndPartnerIncome{label, hasPartner, customer, partner, total}"
                    observableIds.add(observeProperty(OnIncomeSummaryChanged(lifecycleScope), getScriptable(propertiesToObserve)))
                }

                State.REVIEW -> {
                    propertiesToObserve["financialYear"] = "financialYear"
                    propertiesToObserve["combinedIncome"] = "totalIncome"
                    propertiesToObserve["showAllOtherIncomeTypesMessage"] = "showAllOtherIncomeTypesMessage"
                    propertiesToObserve["customerAndPartnerIncome"] = "customerAndPartnerIncomeSummary{label, hasPartner, customer, partner, total}"
                    propertiesToObserve["selectedIncomeDecreaseReason"] = "selectedIncomeDecreaseReason"
                    propertiesToObserve["messages"] = "messages"
                    observableIds.add(observeProperty(OnIncomeSummaryChanged(lifecycleScope), getScriptable(propertiesToObserve)))
                }

                State.INITIAL -> {
                    // State and loading are each registered with their own callback before the
                    // declaration pair, giving three ids in total.
                    observableIds.add(observeProperty(OnStateChanged(), "state"))
                    observableIds.add(observeProperty(OnLoadingChanged(), "loading"))
                    propertiesToObserve["showDeclaration"] = "showDeclaration"
                    propertiesToObserve["declarationHtml"] = "declarationHtml"
                    observableIds.add(observeProperty(OnShowDeclarationChanged(), getScriptable(propertiesToObserve)))
                }

                State.REASON_DECREASED -> {
                    propertiesToObserve["incomeDecreaseReasons"] = "incomeDecreaseReasons"
                    // The key selectedReason is paired with the script's
                    // selectedIncomeDecreaseReason, and the reasons list sits in the same object.
                    propertiesToObserve["selectedReason"] = "selectedIncomeDecreaseReason"
                    observableIds.add(observeProperty(OnSelectedReasonChanged(), getScriptable(propertiesToObserve)))
                }

                State.FINANCIAL_YEAR -> {
                    propertiesToObserve["financialYearOptions"] = "financialYearOptions"
                    // The financial year options use the map overload even though the map holds
                    // only one entry.
                    observableIds.add(observeProperty(OnFinancialYearOptions(), getScriptable(propertiesToObserve)))
                }

            }
            return@executeCommand observableIds
        }
    }

    /**
     * Runs as an fieJs command. It copies the ids into a JS array in the shared scope and passes
     * that array to the script's unobserve. An empty list sends an empty array.
     */
    override fun removeObservables(observableIds: List<String>) {
        fieJs.executeCommand {
            DhsLogger.tag(TAG).debug("removeObservables: ObservableIds : $observableIds")
            // The Context.enter here is paired with the exit in finally, so the thread's Rhino
            // context is released even if unobserve throws.
            val rhinoContext = Context.enter()
            try {
                // The array is created with its final length, and each id is then put at its own
                // index, so the order of ids is kept.
                val idsArray = rhinoContext.newArray(fieJs.sharedJsScope, observableIds.size)
                observableIds.forEachIndexed { index, id -> idsArray.put(index, idsArray, id) }
                fieJs.callMethod(fieJs.fie, "unobserve", idsArray)
            } finally {
                Context.exit()
            }
            return@executeCommand null
        }
    }

    /**
     * Copies each map entry into a new JS object in the shared scope. When createObservables calls
     * it, a Rhino context may already be entered, and because Rhino counts nested enters, the exit
     * here only undoes this one.
     */
    private fun getScriptable(propertiesToObserve: MutableMap<String, String>): Scriptable {
        val rhinoContext = Context.enter()
        try {
            val scriptable = rhinoContext.newObject(fieJs.sharedJsScope)
            propertiesToObserve.keys.forEach { node ->
                scriptable.put(node, scriptable, propertiesToObserve[node])
            }

            return scriptable
        } finally {
            Context.exit()
        }
    }

    /**
     * This and the other forwarding methods below call the script directly through callMethod,
     * without the executeCommand wrapper that removeObservables uses.
     */
    override fun onDoneClicked() {
        fieJs.callMethod(fieJs.fie, "didSelectDone")
    }

    override fun onDeclarationAccept(accepted: Boolean) {
        // The accepted flag is passed to the script's didDismissDeclaration as a Boolean.
        fieJs.callMethod(fieJs.fie, "didDismissDeclaration", accepted)
    }

    override fun dismissAlert(id: String?) {
        fieJs.callMethod(fieJs.fie, "didDismissAlert", id)
    }

    override fun dismissConfirm(id: String?, outcome: Boolean) {
        // Passes the confirm id and the user's choice. A null id is forwarded as it is.
        fieJs.callMethod(fieJs.fie, "didDismissConfirm", id, outcome)
    }

    /**
     * Overload that calls the full version with didEnterViaDashboard set to false.
     */
    override fun setupSession(session: Session, isEligibleForPaymentChoice: Boolean, flyUpStartDate: String,
                              flyUpEndDate: String, cvsEndDate: String, jobkeeperEndDate: String){

        setupSession(session, isEligibleForPaymentChoice, flyUpStartDate, flyUpEndDate, false, cvsEndDate, jobkeeperEndDate)

    }

    override fun setupSession(session: Session, isEligibleForPaymentChoice: Boolean, flyUpStartDate: String,
                              flyUpEndDate: String, didEnterViaDashboard: Boolean, cvsEndDate: String, jobkeeperEndDate: String){

        // A zero or negative systemDateLong falls back to the device clock. For example, 0 gives
        // Date(), while 1700000000000 gives that exact instant.
        val tempSystemDate = session.systemDateLong
        // The access token is stored before the calculator import starts.
        FieJavascriptInterface.setAccessToken(session.accessToken)
        val systemDate: Date = if (tempSystemDate > 0L) Date(tempSystemDate) else Date()
        IncomeRepository.getInstance().getCalculatorIncomeSummary(systemDate, false)
                .continueWith({ task ->
                    val r = if (task.isFaulted || task.isCancelled) {
                        // A faulted or cancelled import does not stop the session from being set
                        // up. It sends an empty calculator data string instead.
                        DhsLogger.tag(TAG).errorWithStack(task.error, "then: Failed to import calculator income summary")
                        ""
                    } else {
                        // On success the import result goes to the script unchanged as
                        // calculatorData.
                        task.result
                    }
                    DhsLogger.tag(TAG).debug("imported json from calculator: $r")

                    // The broadening debt message flag defaults to true when the preference has
                    // not been set. It is sent as broadeningDebtMessage.
                    val customerDataSource = preferences.getBoolean(PreferencesEnum.SHOW_BROADENING_DEBT_RECOVERY_MESSAGE_FIE, true)

                    // The system date is formatted with SDF_YYYY_MM_DD_HYPHEN before it is sent.
                    // SessionData's buildArgs produces one JS object as the only argument.
                    fieJs.callMethod(fieJs.fie, "didGetSessionData", SessionData(session.crn, session.gsk, session.baseUrl, DateFormats.SDF_YYYY_MM_DD_HYPHEN.format(systemDate), r, baseYear, jumpToFinancialYear, isEligibleForPaymentChoice,
                            customerDataSource, flyUpStartDate, flyUpEndDate, didEnterViaDashboard, cvsEndDate, jobkeeperEndDate))

                }, fieJs.executor)
    }

    /**
     * On failure the script is not called back. The error is logged, reported to analytics and
     * announced through a sticky SNAEvent. The continuation runs on fieJs.executor, so
     * didGetRetrievePch is called on that executor.
     */
    override fun getPchData(url: String, accessToken: String) {
        ServiceLocator.createFieDataSource().retrievePchData(url, accessToken)
                .continueWith({
                    when {
                        it.isCancelled || it.isFaulted -> {
                            DhsLogger.tag(TAG).errorWithStack(it.error, "then: Failed to get PCH ")
                            AnalyticsHelper.logSnaEvent("FieJSContext.getPchData")
                            SNAEvent(result = true).postSticky()
                        }
                        else -> fieJs.callMethod(fieJs.fie, "didGetRetrievePch", it.result)
                    }
                }, fieJs.executor)
    }

    /**
     * Same pattern as getPchData. A success goes to didGetRetrieveFie, and a failure posts the
     * sticky SNAEvent without telling the script.
     */
    override fun retrieveFie(url: String, accessToken: String) {
        ServiceLocator.createFieDataSource().retrieveFie(url, accessToken)
                .continueWith({
                    when {
                        it.isCancelled || it.isFaulted -> {
                            DhsLogger.tag(TAG).errorWithStack(it.error, "then: Failed to get FIE ")
                            AnalyticsHelper.logSnaEvent("FieJSContext.retrieveFie")
                            SNAEvent(result = true).postSticky()
                        }
                        else -> fieJs.callMethod(fieJs.fie, "didGetRetrieveFie", it.result)
                    }
                }, fieJs.executor)
    }

    /**
     * Reads the script's helpHtml through peek straight away, without a command wrapper, and
     * returns its string form.
     */
    override fun getHelpText(): String {
        return fieJs.callMethod(fieJs.fie, "peek", "helpHtml").toString()
    }

    /**
     * Same pattern as retrieveFie, with the payload passed to the data source. A success goes to
     * didValidateFie.
     */
    override fun validateFie(url: String, payload: String, accessToken: String) {
        ServiceLocator.createFieDataSource().validateFie(url, payload, accessToken)
                .continueWith({
                    when {
                        it.isFaulted || it.isCancelled -> {
                            DhsLogger.tag(TAG).errorWithStack(it.error, "then: Failed to validate FIE ")
                            AnalyticsHelper.logSnaEvent("FieJSContext.validateFie")
                            SNAEvent(result = true).postSticky()
                        }
                        else -> fieJs.callMethod(fieJs.fie, "didValidateFie", it.result)
                    }
                }, fieJs.executor)
    }

    /**
     * Same pattern as validateFie. A success goes to didUpdateFie.
     */
    override fun updateFie(url: String, payload: String, accessToken: String) {
        ServiceLocator.createFieDataSource().updateFie(url, payload, accessToken)
                .continueWith({
                    when {
                        it.isFaulted || it.isCancelled -> {
                            DhsLogger.tag(TAG).errorWithStack(it.error, "then: Failed to update FIE ")
                            AnalyticsHelper.logSnaEvent("FieJSContext.updateFie")
                            SNAEvent(result = true).postSticky()
                        }
                        else -> fieJs.callMethod(fieJs.fie, "didUpdateFie", it.result)
                    }
                }, fieJs.executor)

    }

    override fun didSelectHome() {
        // Maps to the script's didSelectReturnHome.
        fieJs.callMethod(fieJs.fie, "didSelectReturnHome")
    }

    override fun didSelectFinancialYear(finYr: String?) {
        // A null financial year is forwarded to the script as it is.
        fieJs.callMethod(fieJs.fie, "didSelectFinancialYear", finYr)
    }

    override fun didSelectEditIncomeComponent(label: String?) {
        fieJs.callMethod(fieJs.fie, "didSelectEditIncomeComponent", label)
    }

    override fun didSelectLogout() {
        fieJs.callMethod(fieJs.fie, "didSelectLogout")
    }

    override fun onReasonSelected(reason: String?) {
        // Maps to the script's didSelectIncomeDecreaseReason.
        fieJs.callMethod(fieJs.fie, "didSelectIncomeDecreaseReason", reason)
    }

    override fun updateCustomerIncome(income: String?) {
        // Customer and partner income go to two separate script methods, and the values are passed
        // as strings.
        fieJs.callMethod(fieJs.fie, "didEditCustomerIncome", income)
    }

    override fun updatePartnerIncome(income: String?) {
        fieJs.callMethod(fieJs.fie, "didEditPartnerIncome", income)
    }

    override fun didCompleteHttpPost(id: String?, body: String?, statusCode: Int) {
        // Returns a native HTTP response to the script, matched by id, with its body and numeric
        // status code.
        fieJs.callMethod(fieJs.fie, "didCompleteHttpPost", id, body, statusCode)
    }

    override fun didCompleteHttpGet(id: String?, body: String?, statusCode: Int) {
        fieJs.callMethod(fieJs.fie, "didCompleteHttpGet", id, body, statusCode)
    }

    override fun didCompleteCountDown(id: String) {
        DhsLogger.tag(TAG).debug("didCompleteCountDown: Id: $id")
        // The script method is spelled didCompleteCountdown, with a lower-case d in countdown.
        fieJs.callMethod(fieJs.fie, "didCompleteCountdown", id)
    }

    override fun didSelectImportCalculator() {
        fieJs.callMethod(fieJs.fie, "didSelectImportCalculator")
    }

    override fun goBack() {
        // Maps to the script's didSelectBack.
        fieJs.callMethod(fieJs.fie, "didSelectBack")
    }

    // endregion Initialisation

    // --------------------------------------------------- //
    // region Classes                                      //
    // --------------------------------------------------- //

    inner class SessionData(val crn: String,
                            val gsk: String,
                            val baseUrl: String,
                            val systemDate: String,
                            val calculatorData: String,
                            val baseYear: String,
                            val jumpToFinancialYear: String,
                            val isEligibleForPaymentChoice: Boolean,
                            val broadeningDebtMessage: Boolean,
                            val flyUpStartDate: String,
                            val flyUpEndDate: String,
                            val didEnterViaDashboard: Boolean,
                            val cvsEndDate: String,
                            val jobkeeperEndDate: String): RhinoUtils.ArgArrayConstructor {

        /**
         * The sharedScope parameter is not used. The object is built in fieJs.sharedJsScope, which
         * this inner class reaches through the enclosing instance.
         */
        override fun buildArgs(rhinoContext: Context, sharedScope: ScriptableObject): Array<Any> {
            val sessionScriptable = toScriptable(rhinoContext)
            return arrayOf(sessionScriptable)
        }

        /**
         * Some names change on the way to the script. crn becomes customerId and baseYear becomes
         * didEnterViaCalculatorForYear, while the other fields keep their names.
         */
        fun toScriptable(rhinoContext: Context): Scriptable {
            val scriptable = rhinoContext.newObject(fieJs.sharedJsScope)

            scriptable.put("customerId", scriptable, crn)
            scriptable.put("gsk", scriptable, gsk)
            scriptable.put("baseUrl", scriptable, baseUrl)
            scriptable.put("systemDate", scriptable, systemDate)
            scriptable.put("calculatorData", scriptable, calculatorData)
            scriptable.put("didEnterViaCalculatorForYear", scriptable, baseYear)
            scriptable.put("jumpToFinancialYear", scriptable, jumpToFinancialYear)
            scriptable.put("isEligibleForPaymentChoice", scriptable, isEligibleForPaymentChoice)
            scriptable.put("didEnterViaDashboard", scriptable, didEnterViaDashboard)
            // Carries the preference flag that setupSession read.
            scriptable.put("broadeningDebtMessage", scriptable, broadeningDebtMessage)

            //fly up dates
            scriptable.put("flyUpStartDate", scriptable, flyUpStartDate)
            // The fly-up dates are passed as the strings the caller supplied, with no parsing.
            scriptable.put("flyUpEndDate", scriptable, flyUpEndDate)
            //cvs & jobkeeper end dates
            scriptable.put("cvsEndDate", scriptable, cvsEndDate)
            // The cvs and jobkeeper end dates are passed through as strings in the same way.
            scriptable.put("jobkeeperEndDate", scriptable, jobkeeperEndDate)

            return scriptable
        }
    }

    // endregion Classes

    private fun setupFie() {
        // Reads the global fie object and attaches one native function to it for each callback.
        // Each entry lists FieJavascriptInterface followed by the parameter types, so onCountdown
        // takes a String and a Double while onGetSessionData takes none. The cast to NativeObject
        // throws if fie is missing or has another type, and that exception is handled by the catch
        // below.
        try {
            val fieObject = fieJs.getProperty(fieJs.sharedJsScope, "fie") as NativeObject
            fieJs.addFunction(fieObject, "onGetSessionData", FieJavascriptInterface::class.java)
            fieJs.addFunction(fieObject, "onGetRetrieveFie", FieJavascriptInterface::class.java, String::class.java)
            fieJs.addFunction(fieObject, "onValidateFie", FieJavascriptInterface::class.java, String::class.java, String::class.java)
            fieJs.addFunction(fieObject, "onUpdateFie", FieJavascriptInterface::class.java, String::class.java, String::class.java)
            fieJs.addFunction(fieObject, "onUnrecoverableError", FieJavascriptInterface::class.java)
            fieJs.addFunction(fieObject, "onReturnHome", FieJavascriptInterface::class.java)
            fieJs.addFunction(fieObject, "onAlert", FieJavascriptInterface::class.java, String::class.java, String::class.java, String::class.java)
            fieJs.addFunction(fieObject, "onConfirm", FieJavascriptInterface::class.java, String::class.java, String::class.java, String::class.java)
            fieJs.addFunction(fieObject, "onCreateHistory", FieJavascriptInterface::class.java, String::class.java, String::class.java, String::class.java, String::class.java)
            fieJs.addFunction(fieObject, "onGetRetrievePch", FieJavascriptInterface::class.java, String::class.java)
            fieJs.addFunction(fieObject, "onReturnToDashboard", FieJavascriptInterface::class.java)
            fieJs.addFunction(fieObject, "onLogout", FieJavascriptInterface::class.java)
            fieJs.addFunction(fieObject, "onHttpGet", FieJavascriptInterface::class.java, String::class.java, String::class.java)
            fieJs.addFunction(fieObject, "onHttpPost", FieJavascriptInterface::class.java, String::class.java, String::class.java, String::class.java)
            fieJs.addFunction(fieObject, "onGoToPaymentChoices", FieJavascriptInterface::class.java)
            fieJs.addFunction(fieObject, "onCountdown", FieJavascriptInterface::class.java, String::class.java, Double::class.java)
            // Assigned only after every function has been attached. If any step throws, fieJs.fie
            // keeps its earlier value.
            fieJs.fie = fieObject
        } catch (ex: Exception) {
            // The failure is logged, reported to analytics and announced through a sticky
            // SNAEvent, just as in initRhino.
            DhsLogger.tag(TAG).errorWithStack(ex, "Failed to create family income estimate js object.")
            AnalyticsHelper.logSnaEvent("FieJSContext.setupFie")
            SNAEvent(result = true).postSticky()
        }
    }

}
