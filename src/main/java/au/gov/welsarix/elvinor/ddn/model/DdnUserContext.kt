/*
 * Runs the deductions JavaScript in a Rhino engine and exposes its view model to the app.
 * Construction starts a fetch of the customer info. initRhino then loads the scripts on the IO
 * dispatcher, and createDeductions waits for that info, initialises the script's view model with a
 * session object and attaches it. After that, the public getters call named view-model functions.
 * Once registerEventBus has put this object on the shared bus, the onEvent overloads fetch data
 * through the deductions service and hand each result string back to the script. Calls from the
 * getters and handlers go through two synchronized wrappers, and most failures are logged and
 * reported as SNA events.
 */
package au.gov.welsarix.elvinor.ddn.model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import au.gov.welsarix.elvinor.expressplus.services.ddn.model.DeductionReceipt
import app.core.common.feature.deductions.rhino.DeductionsRhinoUtils
import app.core.common.feature.deductions.service.DeductionsService
import app.core.common.feature.deductions.service.DeductionsServiceFactory
import app.common.core.lib.base.events.EventBusHolder
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.mapping.ViewExtensions
import au.gov.welsarix.elvinor.common.events.HistoryEvent
import au.gov.welsarix.elvinor.common.model.Receipt
import au.gov.welsarix.elvinor.common.utils.RhinoUtils
import au.gov.welsarix.elvinor.ddn.events.BackSelectedEvent
import au.gov.welsarix.elvinor.ddn.events.DdnSnaEvent
import au.gov.welsarix.elvinor.ddn.events.GetHistoricalDataEvent
import au.gov.welsarix.elvinor.ddn.events.GetOrgSearchResultsEvent
import au.gov.welsarix.elvinor.ddn.events.GetOrgValidationDataRequiredEvent
import au.gov.welsarix.elvinor.ddn.events.GetSummaryDataEvent
import au.gov.welsarix.elvinor.ddn.events.GetTop5DataEvent
import au.gov.welsarix.elvinor.ddn.events.JavaScriptInteractionEvent
import au.gov.welsarix.elvinor.ddn.events.SendUserActionToJavaScriptEvent
import au.gov.welsarix.elvinor.ddn.events.UpdateDataRequiredEvent
import au.gov.welsarix.elvinor.ddn.events.WaitingForStateChangeEvent
import au.gov.welsarix.centrelinkexpressplus.library.repository.CrmProfileRepository
import bolts.Continuation
import bolts.Task
import java.util.concurrent.Callable
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.mozilla.javascript.Context
import org.mozilla.javascript.NativeObject
import org.mozilla.javascript.Scriptable
import org.mozilla.javascript.ScriptableObject

/**
 * Responsible for managing the state of the current user's deductions.
 */
class DdnUserContext(
    lifecycleOwner: LifecycleOwner,
    private val crn: String,
    private val gsk: String,
    private val baseUrl: String,
    private val systemDate: String,
    private val usageCount: Int
) {

    companion object {
        /**
         * Script files handed to the engine's init as varargs in this order: the third-party
         * libraries first, then the ded-* sources, with ded.js last. createDeductions then expects
         * a ded object in the shared scope.
         */
        private val jsScriptPaths = arrayOf(
            "jssrc/lib/release/accounting-0.4.1.min.js",
            "jssrc/lib/release/moment-2.9.0.min.js",
            "jssrc/lib/release/underscore-1.7.0.min.js",
            "jssrc/lib/release/uri-templates.min.js",
            "jssrc/lib/release/immutable.min.js",
            "jssrc/lib/release/uuid.min.js",
            "jssrc/src/ded-data-parser.js",
            "jssrc/src/ded-event.js",
            "jssrc/src/ded-session.js",
            "jssrc/src/ded-constants.js",
            "jssrc/src/ded-deduction.js",
            "jssrc/src/ded-customer.js",
            "jssrc/src/ded-summary.js",
            "jssrc/src/ded-historical.js",
            "jssrc/src/ded-validation.js",
            "jssrc/src/ded-org.js",
            "jssrc/src/ded-receipt.js",
            "jssrc/src/ded.js"
        )
    }

    /**
     * Null until initRhino's IO block assigns it. Every wrapper reaches it through a safe call, so
     * script calls made before then return null instead of throwing.
     */
    private var rhino: DeductionsRhinoUtils? = null
    private val service: DeductionsService = DeductionsServiceFactory.getService(baseUrl)
    private val profileRepository = CrmProfileRepository(baseUrl)
    /**
     * Bridges the coroutine in init to createDeductions. It completes once, with the fetched JSON,
     * or with an empty string when the info or its json is null; await() suspends until then.
     */
    private val customerInfoDeferred = CompletableDeferred<String>()

    init {
        // Fetches the customer info that the JavaScript view model is initialised with.
        lifecycleOwner.lifecycleScope.launch {
            val info = profileRepository.retrieveDeductionInfo(gsk)
            Logger.tag("DdnUserContext").debug("Received deductions customer info: " + info?.json)
            customerInfoDeferred.complete(info?.json ?: "")
        }
    }

    /**
     * Runs the script call on a Bolts background thread and returns the task. A script exception
     * yields a null result, not a faulted task, because callFunction catches it.
     */
    fun getSelectedDeductionData(): Task<Any> {
        return Task.callInBackground(Callable<Any> {
            callJsFunction("getSelectedDeductionData")
        })
    }

    /**
     * Unlike the Task-returning getters, this and the other plain getters run the script on the
     * caller's thread and block it for as long as the synchronized call takes, including while
     * another thread holds the lock.
     */
    fun getSelectedTop5OrganisationServiceReasons(): Any? {
        return callJsFunction("getSelectedTop5OrganisationServiceReasons")
    }

    fun getSummaryData(): Any? {
        return callJsFunction("getSummaryData")
    }

    fun getTop5(): Any? {
        return callJsFunction("getTop5")
    }

    /**
     * The interaction event is sent with true on the calling thread before the work starts and
     * with false from the background thread after it. Since callJsFunction does not throw, the
     * false event follows every call.
     */
    fun getViewableDeductionDetails(): Task<Any> {
        JavaScriptInteractionEvent.send(true)
        return Task.callInBackground(Callable<Any> {
            val result = callJsFunction("getViewableDeductionDetails")
            JavaScriptInteractionEvent.send(false)
            result
        })
    }

    /**
     * Must run before the script-backed getters can return real values. It returns at once when an
     * engine already exists, so a repeated call after the IO block has assigned rhino neither
     * reloads the scripts nor creates a second view model.
     */
    fun initRhino(lifecycleOwner: LifecycleOwner) {
        if (rhino != null) return
        try {
            // Engine creation and script loading run on the IO dispatcher, createDeductions() in
            // the lifecycle scope; exceptions thrown inside createDeductions() are handled by its
            // own catch, not the one here.
            lifecycleOwner.lifecycleScope.launch {
                try {
                    withContext(Dispatchers.IO) {
                        rhino = DeductionsRhinoUtils()
                        rhino?.init(*jsScriptPaths)
                    }
                    // Runs after withContext returns, so the scripts are loaded before ded is
                    // looked up. It then suspends inside until the customer info arrives.
                    createDeductions()
                } catch (ex: Exception) {
                    Logger.tag("DdnUserContext").error(ex, "failed to initialise rhino")
                    DdnSnaEvent.send()
                }
            }
        } catch (ex: Exception) {
            Logger.tag("DdnUserContext").error(ex, "failed to initialise rhino")
            DdnSnaEvent.send()
        }
    }

    /**
     * Each is-method passes the raw script result to asBooleanOr with false as its fallback. That
     * raw result is null after a failed call or one made before initRhino.
     */
    fun isAddAllowed(): Boolean {
        return ViewExtensions.asBooleanOr(callJsFunction("isAddAllowed"), false)
    }

    fun isArdsDeductionExists(): Boolean {
        return ViewExtensions.asBooleanOr(callJsFunction("isArdsDeductionExists"), false)
    }

    fun isChildSupportDeductionExists(): Boolean {
        return ViewExtensions.asBooleanOr(callJsFunction("isChildSupportDeductionExists"), false)
    }

    fun isReadyToSubmit(): Boolean {
        return ViewExtensions.asBooleanOr(callJsFunction("isReadyToSubmit"), false)
    }

    fun isRentDeductionExists(): Boolean {
        return ViewExtensions.asBooleanOr(callJsFunction("isRentDeductionExists"), false)
    }

    fun isNewDeduction(): Boolean {
        return ViewExtensions.asBooleanOr(callJsFunction("isNewDeduction"), false)
    }

    fun isTargetAmountEditable(): Boolean {
        return ViewExtensions.asBooleanOr(callJsFunction("isTargetAmountEditable"), false)
    }

    fun didSelectBack() {
        callJsFunction("didSelectBack")
    }

    fun didSelectDone() {
        callJsFunction("didSelectDone")
    }

    /**
     * Pairs with unregisterEventBus, which removes this same instance from the same bus.
     */
    fun registerEventBus() {
        EventBusHolder.getInstance().getEventBus().register(this)
    }

    /**
     * Starts the script's didInitialise on a background thread and returns without waiting.
     * createDeductions also calls it, on its own, right after attaching the view model.
     */
    fun didInitialise() {
        Task.callInBackground<Void>(Callable<Void> {
            callJsFunction("didInitialise")
            null
        })
    }

    fun unregisterEventBus() {
        EventBusHolder.getInstance().getEventBus().unregister(this)
    }

    /**
     * Builds only the debug text for a user action. The first argument goes through its own
     * toString and the rest through valueToString, joined by ", ", so ["next", 2] gives "next, 2".
     * An empty array gives an empty string.
     */
    private fun joinArguments(args: Array<Any>): String {
        if (args.isEmpty()) return ""
        val builder = StringBuilder(args[0].toString())
        (1 until args.size).forEach {
            builder.append(", ").append(valueToString(args[it]))
        }
        return builder.toString()
    }

    /**
     * Passes the engine's vm with no arguments. When no engine exists yet, the result is null.
     */
    private fun callJsFunction(functionName: String): Any? {
        return callFunction(rhino?.vm, functionName)
    }

    /**
     * Exceptions from the script are logged, posted as an SNA event and turned into null, so
     * callers never see them. The script is called from the main thread and from the fetches' threads:
     * one call at a time.
     */
    @Synchronized
    private fun callFunction(vm: NativeObject?, functionName: String): Any? {
        return try {
            rhino?.callFunction(vm, functionName)
        } catch (ex: Exception) {
            Logger.tag("DdnUserContext").error(ex, "$functionName() threw an exception.")
            DdnSnaEvent.send()
            null
        }
    }

    /**
     * Shares the instance lock with callFunction, so a call with arguments from a fetch thread and
     * a no-argument call from the main thread never run the script at the same time. Arguments are
     * spread into the script call in array order, and the error log lists them through
     * argumentsToString.
     */
    @Synchronized
    private fun callFunctionWithArgs(vm: NativeObject?, functionName: String, arguments: Array<Any>) = try {
        rhino?.callFunction(vm, functionName, *arguments)
    } catch (ex: Exception) {
        Logger.tag("DdnUserContext").error(ex, functionName + "(" + argumentsToString(arguments) + ") threw an exception")
        DdnSnaEvent.send()
        null
    }

    /**
     * Discards the script's return value, so the handlers here cannot see what a callback
     * returned.
     */
    private fun callJsFunctionWithArgs(functionName: String, arguments: Array<Any>) {
        callFunctionWithArgs(rhino?.vm, functionName, arguments)
    }

    /**
     * Joins values the same way as joinArguments, but accepts a null array and serves the error
     * logs. A null array gives "null", and every element, first included, goes through
     * valueToString, so ["a", 5] gives "a, 5".
     */
    private fun argumentsToString(arguments: Array<Any>?): String {
        if (arguments == null) return "null"
        if (arguments.isEmpty()) return ""
        val builder = StringBuilder(valueToString(arguments[0]))
        (1 until arguments.size).forEach {
            builder.append(", ").append(valueToString(arguments[it]))
        }
        return builder.toString()
    }

    private fun valueToString(obj: Any?): String {
        return obj?.toString() ?: "null"
    }

    /**
     * The steps must run in this order: ded is read from the shared scope and attached, the
     * customer info is awaited, ded.initViewModel is called with the session argument, and only
     * then is vm read from ded and attached. A null property fails the non-null cast and, like any
     * other exception here, is logged and reported as SNA.
     */
    private suspend fun createDeductions() {
        Logger.tag("DdnUserContext").debug("createDeductions() called")
        try {
            val ded = rhino?.getProperty(rhino?.sharedJsScope, "ded") as NativeObject
            rhino?.attachDed(ded)

            val custInfo = customerInfoDeferred.await()
            Logger.tag("DdnUserContext").debug("Received custInfo in createDeductions")

            // The builder supplies a single argument: a root object whose session property carries
            // the user's identifiers and the awaited customer info.
            rhino?.callFunction(ded, "initViewModel", RhinoArgsBuilder(custInfo))

            val vm = rhino?.getProperty(ded, "vm") as NativeObject
            rhino?.attachViewModel(vm)

            // Runs in the lifecycle scope right after the view model is attached, through the
            // synchronized wrapper.
            callJsFunction("didInitialise")
        } catch (ex: Exception) {
            Logger.tag("DdnUserContext").error(ex, "Failed to create deductions.")
            DdnSnaEvent.send()
        }
    }

    /**
     * The empty-string fallback covers the null from a failed call or one made before initRhino.
     */
    fun getDeductionEditCancellationMessage(): String {
        return ViewExtensions.asStringOr(callJsFunction("getDeductionEditCancellationMessage"), "")
    }

    fun getHistoricalDeductions(): Any? {
        return callJsFunction("getHistoricalDeductions")
    }

    /**
     * Works as a three-stage chain. The script's latest receipt is read on a background thread,
     * ReceiptResultMapper turns it into a DeductionReceipt, and ReceiptHistoryContinuation posts a
     * HistoryEvent carrying updateSuccessful. The returned task resolves to the receipt, or to
     * null if any stage failed.
     */
    fun fetchLatestReceipt(updateSuccessful: String): Task<DeductionReceipt> {
        return Task.callInBackground(Callable<Any> {
            callJsFunction("getLatestReceipt")
        }).continueWith(ReceiptResultMapper)
                .continueWith(ReceiptHistoryContinuation(updateSuccessful))
    }

    fun getOrganisationSearchResults(): Any? {
        return callJsFunction("getOrganisationSearchResults")
    }

    fun getPaymentFrequencies(): Any? {
        return callJsFunction("getPaymentFrequencies")
    }

    fun getContextPaymentTypes(): Any? {
        return callJsFunction("getContextPaymentTypes")
    }

    /**
     * On a completed fetch, this handler sends WaitingForStateChangeEvent(true) and then gives the
     * response string to the script's didGetSummaryDataWithResult on the continuation's thread. A
     * cancelled or faulted fetch is logged with its error and reported as SNA, and the script is
     * not called.
     */
    fun onEvent(getSummaryDataEvent: GetSummaryDataEvent) {
        Logger.tag("DdnUserContext").debug("getSummaryDataEvent")
        service.getSummaryData(getSummaryDataEvent.url).continueWith(Continuation<String, Void> { task ->
            if (!task.isCancelled && !task.isFaulted) {
                WaitingForStateChangeEvent.send(true)
                callJsFunctionWithArgs("didGetSummaryDataWithResult", arrayOf<Any>(task.result))
            } else {
                Logger.tag("DdnUserContext").error(task.error, "Failed to retrieve deduction summary data.")
                DdnSnaEvent.send()
            }
            null
        })
    }

    fun onEvent(getHistoricalDataEvent: GetHistoricalDataEvent) {
        // Follows the same flow as the summary handler, feeding the history response to
        // didGetHistoricalDataWithResult.
        service.getHistoricalData(getHistoricalDataEvent.url).continueWith(Continuation<String, Void> { task ->
            if (!task.isCancelled && !task.isFaulted) {
                WaitingForStateChangeEvent.send(true)
                callJsFunctionWithArgs("didGetHistoricalDataWithResult", arrayOf<Any>(task.result))
            } else {
                Logger.tag("DdnUserContext").error(task.error, "Failed to retrieve deduction history data.")
                DdnSnaEvent.send()
            }
            null
        })
    }

    /**
     * A null args array means a no-argument call; otherwise the array is passed through in order.
     * joinArguments only builds the debug line. The function name is taken from the event as
     * given.
     */
    fun onEvent(event: SendUserActionToJavaScriptEvent) {
        if (event.args == null) {
            Logger.tag("DdnUserContext").debug("calling: " + event.functionName + "()")
            callJsFunction(event.functionName)
        } else {
            Logger.tag("DdnUserContext").debug("calling: " + event.functionName + "(" + joinArguments(event.args) + ")")
            callJsFunctionWithArgs(event.functionName, event.args)
        }
    }

    /**
     * Routes the bus event to the script's didSelectBack through the synchronized wrapper, on
     * whichever thread invokes this handler.
     */
    fun onEvent(event: BackSelectedEvent) {
        didSelectBack()
    }

    fun onEvent(event: GetTop5DataEvent) {
        // Follows the same flow as the summary handler, passing the Top 5 response to
        // didGetTop5DataWithResult.
        service.getTop5Data(event.url).continueWith(Continuation<String, Void> { task ->
            if (!task.isCancelled && !task.isFaulted) {
                WaitingForStateChangeEvent.send(true)
                callJsFunctionWithArgs("didGetTop5DataWithResult", arrayOf<Any>(task.result))
            } else {
                Logger.tag("DdnUserContext").error(task.error, "Failed to retrieve deduction history data.")
                DdnSnaEvent.send()
            }
            null
        })
    }

    fun onEvent(event: GetOrgSearchResultsEvent) {
        // Follows the same flow as the summary handler, passing the search response to
        // didGetOrgSearchResultsWithResult.
        service.getOrgSearchResults(event.url).continueWith(Continuation<String, Void> { task ->
            if (!task.isCancelled && !task.isFaulted) {
                WaitingForStateChangeEvent.send(true)
                callJsFunctionWithArgs("didGetOrgSearchResultsWithResult", arrayOf<Any>(task.result))
            } else {
                Logger.tag("DdnUserContext").error(task.error, "Failed to retrieve org search results.")
                DdnSnaEvent.send()
            }
            null
        })
    }

    fun onEvent(event: UpdateDataRequiredEvent) {
        // Sends event.data along with the URL. The service's response string, not the data sent,
        // is what reaches didUpdateDataWithResult.
        service.updateData(event.url, event.data).continueWith(Continuation<String, Void> { task ->
            if (!task.isCancelled && !task.isFaulted) {
                WaitingForStateChangeEvent.send(true)
                callJsFunctionWithArgs("didUpdateDataWithResult", arrayOf<Any>(task.result))
            } else {
                Logger.tag("DdnUserContext").error(task.error, "Failed to update deduction data.")
                DdnSnaEvent.send()
            }
            null
        })
    }

    fun onEvent(event: GetOrgValidationDataRequiredEvent) {
        // Unlike the other fetch handlers, this one passes a successful result to the script
        // without sending WaitingForStateChangeEvent first.
        service.getOrgValidationData(event.url).continueWith(Continuation<String, Void> { task ->
            if (!task.isCancelled && !task.isFaulted)
                callJsFunctionWithArgs("didGetOrgValidationDataWithResult", arrayOf<Any>(task.result))
            else {
                Logger.tag("DdnUserContext").error(task.error, "Failed to update deduction data.")
                DdnSnaEvent.send()
            }
            null
        })
    }

    /**
     * Declared inner so it can read the outer session fields and the engine's shared scope. It
     * produces a one-element argument array whose root object holds a session object.
     */
    private inner class RhinoArgsBuilder internal constructor(private val custInfo: String) : RhinoUtils.ArgArrayConstructor {
        override fun createArguments(rhinoContext: Context, sharedScope: ScriptableObject): Array<Any> {
            return arrayOf(buildRootArguments(rhinoContext))
        }

        private fun buildRootArguments(context: Context): Scriptable {
            val root = context.newObject(rhino?.sharedJsScope)
            val session = buildSessionObject(context)
            root.put("session", root, session)
            return root
        }

        /**
         * customerId is filled from crn. usageCount is put as an Int, and the other five values as
         * strings.
         */
        private fun buildSessionObject(context: Context): Scriptable {
            val session = context.newObject(rhino?.sharedJsScope)
            session.put("customerId", session, crn)
            session.put("gsk", session, gsk)
            session.put("baseUrl", session, baseUrl)
            session.put("systemDate", session, systemDate)
            session.put("usageCount", session, usageCount)
            session.put("custInfo", session, custInfo)
            return session
        }
    }

    /**
     * Acts as the first stage of fetchLatestReceipt. A faulted or cancelled task is logged and
     * becomes a null result rather than a faulted task, and a null script result also maps to
     * null. The next stage then reports the SNA.
     */
    object ReceiptResultMapper : Continuation<Any, DeductionReceipt> {
        override fun then(task: Task<Any>): DeductionReceipt? {
            if (task.isFaulted || task.isCancelled) {
                Logger.tag("DdnUserContext").error(task.error, "Failed to get the receipt info.")
                return null
            }
            return task.result?.let {
                DeductionReceipt.fromJavaScript(it)
            }
        }
    }

    /**
     * Posts a HistoryEvent built from the receipt's title, date and reference, with the caller's
     * updateSuccessful text as the third field. A faulted or cancelled task, or a null receipt,
     * is logged and also posted as an SNA event.
     */
    class ReceiptHistoryContinuation(private val updateSuccessful: String) : Continuation<DeductionReceipt, DeductionReceipt> {
        override fun then(task: Task<DeductionReceipt>): DeductionReceipt? {
            // A null task.result covers both a missing receipt and any null passed on by
            // ReceiptResultMapper. In those cases task.error is null.
            if (task.isFaulted || task.isCancelled || task.result == null) {
                Logger.tag("DdnUserContext").error(task.error, "Failed to retrieve receipt data.")
                DdnSnaEvent.send()
                return null
            }
            val result = task.result
            // Receipt is built positionally from title, timestamp, the caller's text and number.
            // The history entry is posted before the receipt is returned down the chain.
            val receipt = Receipt(result.title, result.timestamp, updateSuccessful, result.number)
            EventBusHolder.getInstance().getEventBus().post(HistoryEvent(receipt))
            return result
        }
    }

}
