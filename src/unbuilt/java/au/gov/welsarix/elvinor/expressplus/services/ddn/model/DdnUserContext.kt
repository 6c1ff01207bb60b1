/*
 * Runs a deductions JavaScript view model inside Rhino and connects it to the Android side.
 * initRhino must run first. On an IO coroutine it loads the script sources into a
 * DeductionsScriptUtils host. createDeductions2 then builds the view model from session data and
 * stores it on the host. The public query and action methods call named JS functions on that view
 * model through callFunction. Failures there are logged, DdnSnaEvent.instance() is called and null
 * is returned. While registered on the event bus, the onEvent handlers fetch data through
 * deductionsService using the session access token and pass each result back into a matching
 * did…WithResult JS function.
 */
package au.gov.welsarix.elvinor.expressplus.services.ddn.model

import android.content.Context
import androidx.annotation.Keep
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import au.gov.welsarix.elvinor.expressplus.libs.common.events.HistoryEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.model.Receipt
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.EventBusManager
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.RhinoUtils
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.services.ddn.events.BackSelectedEvent
import au.gov.welsarix.elvinor.expressplus.services.ddn.events.DdnSnaEvent
import au.gov.welsarix.elvinor.expressplus.services.ddn.events.GetHistoricalDataEvent
import au.gov.welsarix.elvinor.expressplus.services.ddn.events.GetOrgSearchResultsEvent
import au.gov.welsarix.elvinor.expressplus.services.ddn.events.GetOrgValidationDataRequiredEvent
import au.gov.welsarix.elvinor.expressplus.services.ddn.events.GetSummaryDataEvent
import au.gov.welsarix.elvinor.expressplus.services.ddn.events.GetTop5DataEvent
import au.gov.welsarix.elvinor.expressplus.services.ddn.events.JavaScriptInteractionEvent
import au.gov.welsarix.elvinor.expressplus.services.ddn.events.SendUserActionToJavaScriptEvent
import au.gov.welsarix.elvinor.expressplus.services.ddn.events.UpdateDataRequiredEvent
import au.gov.welsarix.elvinor.expressplus.services.ddn.events.WaitingForStateChangeEvent
import ddn.script.DeductionsScriptUtils
import service.DeductionsService
import app.mapping.ViewExtensions
import bolts.Task
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.mozilla.javascript.NativeObject
import org.mozilla.javascript.Scriptable
import org.mozilla.javascript.ScriptableObject

/**
 * One instance holds both the script host and the event-bus subscription, so registerForEvents and
 * unregisterForEvents should be called in pairs on the same object.
 */
class DdnUserContext
/**
 * Constructs a new DdnUserContext.
 *
 * @param deductionsService An instance of a deductions service that will be used to call the API.
 * @param session A Session instance for the current user's session.
 * @param custInfoJson A customer information record, as a string of JSON.
 * @param usageCount The usage count passed to the scripts.
 */
(
    private val deductionsService: DeductionsService,
    private val session: Session,
    private val custInfoJson: String,
    private val usageCount: Int
) {

    // Stays null until the initRhino coroutine assigns it; until then every call made through
    // host?. does nothing and evaluates to null.
    private var host: DeductionsScriptUtils? = null

    fun fetchOrganisationSearchResults(): Any? {
        return callFunction("getOrganisationSearchResults")
    }

    fun fetchPaymentFrequencies(): Any? {
        return callFunction("getPaymentFrequencies")
    }

    fun fetchContextPaymentTypes(): Any? {
        return callFunction("getContextPaymentTypes")
    }

    // callFunction catches its own exceptions, so a failing JS call completes this task with a
    // null result rather than faulting it.
    fun fetchSelectedDeductionDataAsync(): Task<Any> {
        return Task.callInBackground {
            callFunction("getSelectedDeductionData")
        }
    }

    fun fetchSelectedTop5ServiceReasons(): Any? {
        return callFunction("getSelectedTop5OrganisationServiceReasons")
    }

    fun fetchSummaryData(): Any? {
        return callFunction("getSummaryData")
    }

    fun fetchTop5(): Any? {
        return callFunction("getTop5")
    }

    fun fetchViewableDeductionDetailsAsync(): Task<Any> {
        // The true flag is raised on the caller's thread before the background work is queued, and
        // the false flag is set on the background thread once the JS call has returned.
        JavaScriptInteractionEvent.instance(true)
        return Task.callInBackground {
            val viewableDetails = callFunction("getViewableDeductionDetails") as Any?
            JavaScriptInteractionEvent.instance(false)
            viewableDetails
        }
    }

    fun initRhino(context: Context, lifecycleOwner: LifecycleOwner) {
        // Repeated calls return early only after the coroutine has assigned host, so an already
        // initialised context is not rebuilt.
        if (host != null) {
            return
        }

        lifecycleOwner.lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    host = DeductionsScriptUtils()
                    // host.init is blocking, so it runs under Dispatchers.IO to keep it off the
                    // main thread.
                    @Suppress("BlockingMethodInNonBlockingContext")
                    host?.init(context, jsSourcePaths)

                    // Runs only after init has loaded the sources, because it reads the "ded"
                    // object from the shared scope those scripts fill.
                    createDeductions2()
                }
            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: Exception) {
                DhsLogger.tag("DdnUserContext").error(ex, "failed to initialise rhino")

                DdnSnaEvent.instance()
            }
        }
    }

    fun canAddDeduction(): Boolean {
        // A null result, whether from a JS error or an uninitialised host, falls back to false;
        // each Boolean query below follows the same rule.
        return ViewExtensions.asBooleanOr(callFunction("isAddAllowed"), false)
    }

    fun hasArdsDeduction(): Boolean {
        return ViewExtensions.asBooleanOr(callFunction("isArdsDeductionExists"), false)
    }

    fun hasChildSupportDeduction(): Boolean {
        return ViewExtensions.asBooleanOr(callFunction("isChildSupportDeductionExists"), false)
    }

    fun isReadyToSubmit(): Boolean {
        return ViewExtensions.asBooleanOr(callFunction("isReadyToSubmit"), false)
    }

    fun hasRentDeduction(): Boolean {
        return ViewExtensions.asBooleanOr(callFunction("isRentDeductionExists"), false)
    }

    fun isTargetAmountEditable(): Boolean {
        return ViewExtensions.asBooleanOr(callFunction("isTargetAmountEditable"), false)
    }

    fun goBack() {
        callFunction("didSelectBack")
    }

    fun done() {
        callFunction("didSelectDone")
    }

    fun registerForEvents() {
        EventBusManager.instance().bus().register(this)
    }

    fun initialise() {
        // The task result is null and is never observed. createDeductions2 already calls
        // didInitialise once, so this triggers it again on a background thread.
        Task.callInBackground {
            callFunction("didInitialise")
            null
        }
    }

    fun unregisterForEvents() {
        EventBusManager.instance().bus().unregister(this)
    }

    @Keep @Suppress("unused")
    fun onEvent(event: GetSummaryDataEvent) {
        DhsLogger.tag("DdnUserContext").debug("getSummaryDataEvent")

        // Cancelled or faulted fetches are logged and trigger DdnSnaEvent. On success, the
        // waiting-state event is raised before the raw result is handed to the JS callback. The
        // continuation returns null because nothing reads its value.
        deductionsService.fetchSummaryData(event.url, session.accessToken).continueWith { task ->
            if (task.isCancelled || task.isFaulted) {
                DhsLogger.tag("DdnUserContext").error(task.error, "Failed to retrieve deduction summary data.")

                DdnSnaEvent.instance()
            } else {
                WaitingForStateChangeEvent.instance(true)
                invokeVoid("didGetSummaryDataWithResult", arrayOf<Any>(task.result))
            }

            null
        }
    }

    // Used only to build debug log text, for example ["a", 3] gives "a, 3" and an empty array
    // gives "".
    private fun joinArgs(args: Array<Any>): String {
        if (args.isEmpty()) {
            return ""
        }

        val joiner = StringBuilder(args[0].toString())

        for (i in 1 until args.size) {
            joiner.append(", ")
            joiner.append(args[i].toString())
        }

        return joiner.toString()
    }

    // Always targets the vm currently stored on host, so calls before createDeductions2 has set it
    // reach the host with a null vm.
    private fun callFunction(functionName: String): Any? {
        return invokeFunction(host?.vm, functionName)
    }

    // Any exception is turned into a logged error, a DdnSnaEvent and a null return, so callers see
    // the same null as when the host is missing.
    private fun invokeFunction(vm: NativeObject?, functionName: String): Any? {
        return try {
            host?.callFunction(vm, functionName)
        } catch (ex: Exception) {
            DhsLogger.tag("DdnUserContext").error(ex, "$functionName() threw an exception.")
            DdnSnaEvent.instance()
            null
        }
    }

    private fun invokeFunctionWithArgs(
        vm: NativeObject?, functionName: String, arguments: Array<Any>?
    ) = try {
        host?.callFunction(vm, functionName, arguments)
    } catch (ex: Exception) {
        // The log names the function and its arguments, for example didUpdateDataWithResult(x) for
        // a single argument.
        DhsLogger.tag("DdnUserContext").error(ex,
            "$functionName(${describeArgs(arguments)}) threw an exception")
        DdnSnaEvent.instance()
        null
    }

    private fun invokeVoid(functionName: String, arguments: Array<Any>?) {
        invokeFunctionWithArgs(host?.vm, functionName, arguments)
    }

    // Unlike joinArgs, this accepts a null array, which gives "null", and it renders null elements
    // through stringify.
    private fun describeArgs(arguments: Array<Any>?): String {
        if (arguments == null) {
            return "null"
        }

        if (arguments.isEmpty()) {
            return ""
        }

        val joiner = StringBuilder(stringify(arguments[0]))

        for (i in 1 until arguments.size) {
            joiner.append(", ").append(stringify(arguments[i]))
        }

        return joiner.toString()
    }

    private fun stringify(arg: Any?): String {
        return arg?.toString() ?: "null"
    }

    private fun createDeductions2() {
        DhsLogger.tag("DdnUserContext").debug("createDeductions() called")
        try {
            // If host is null or "ded" is missing, the cast of null to NativeObject throws; the
            // catch below then logs the error and calls DdnSnaEvent.
            val config = host?.getProperty(host?.sharedJsScope, "ded") as NativeObject
            // The config object is registered on the host before initViewModel is invoked on it.
            host?.setConfigObject(config)

            DhsLogger.tag("DdnUserContext").debug("Received custInfo in createDeductions")
            // The JS initViewModel receives one argument built by RhinoInitArgs, an object whose
            // "session" key holds the customer and session fields.
            host?.callFunction(config, "initViewModel", RhinoInitArgs(custInfoJson))

            // vm is read only after initViewModel has returned, then stored so that callFunction
            // targets it.
            val vm = host?.getProperty(config, "vm") as NativeObject
            host?.setVm(vm)

            // Goes through callFunction, which relies on the vm stored on the previous line.
            callFunction("didInitialise")
        } catch (ex: Exception) {
            DhsLogger.tag("DdnUserContext").error(ex, "Failed to create deductions.")
            DdnSnaEvent.instance()
        }
    }

    fun getCancellationMessage() : String {
        // An empty string is returned when the JS call fails or yields no string.
        return ViewExtensions.asStringOr(callFunction("getDeductionEditCancellationMessage"), "")
    }

    fun getHistoricalDeductions() : Any? {
        return callFunction("getHistoricalDeductions")
    }

    // Three steps run in sequence: getLatestReceipt on a background thread, conversion to
    // DeductionReceipt, then publishing. The returned task resolves to the receipt, or to null if
    // any step failed.
    fun fetchDeductionReceipt(updateSuccessful: String): Task<DeductionReceipt> {
        return Task.callInBackground {
            fetchLatestReceipt(this)
        }.continueWith { toReceiptInfo(it) }
            .continueWith { publishReceipt(updateSuccessful, it) }
    }

    @Keep @Suppress("unused")
    fun onEvent(event: GetHistoricalDataEvent) {
        deductionsService.fetchHistoricalData(event.url, session.accessToken).continueWith { task ->
            if (task.isCancelled || task.isFaulted) {
                DhsLogger.tag("DdnUserContext").error(task.error, "Failed to retrieve deduction history data.")
                DdnSnaEvent.instance()
            } else {
                WaitingForStateChangeEvent.instance(true)
                invokeVoid("didGetHistoricalDataWithResult", arrayOf<Any>(task.result))
            }

            null
        }
    }

    @Keep @Suppress("unused")
    fun onEvent(event: SendUserActionToJavaScriptEvent) {
        // A null args array selects the no-argument call; otherwise the arguments are forwarded as
        // given.
        if (event.args == null) {
            DhsLogger.tag("DdnUserContext").debug("calling: ${event.functionName}()")
            callFunction(event.functionName)
        } else {
            DhsLogger.tag("DdnUserContext").debug("calling: ${event.functionName}(${joinArgs(event.args)})")
            invokeVoid(event.functionName, event.args)
        }
    }

    @Keep @Suppress("unused")
    fun onEvent(@Suppress("UNUSED_PARAMETER") event: BackSelectedEvent) {
        goBack()
    }

    @Keep @Suppress("unused")
    fun onEvent(event: GetTop5DataEvent) {
        deductionsService.fetchTop5Data(event.url, session.accessToken).continueWith { task ->
            if (task.isCancelled || task.isFaulted) {
                DhsLogger.tag("DdnUserContext").error(task.error, "Failed to retrieve deduction history data.")
                DdnSnaEvent.instance()
            } else {
                WaitingForStateChangeEvent.instance(true)
                invokeVoid("didGetTop5DataWithResult", arrayOf<Any>(task.result))
            }

            null
        }
    }

    @Keep @Suppress("unused")
    fun onEvent(event: GetOrgSearchResultsEvent) {
        deductionsService.fetchOrgSearchResults(event.url, session.accessToken).continueWith { task ->
            if (task.isCancelled || task.isFaulted) {
                DhsLogger.tag("DdnUserContext").error(task.error, "Failed to retrieve org search results.")
                DdnSnaEvent.instance()
            } else {
                WaitingForStateChangeEvent.instance(true)
                invokeVoid("didGetOrgSearchResultsWithResult", arrayOf<Any>(task.result))
            }

            null
        }
    }

    @Keep @Suppress("unused")
    fun onEvent(event: UpdateDataRequiredEvent) {
        deductionsService.update(event.url, event.data, session.accessToken).continueWith { task ->
            if (task.isCancelled || task.isFaulted) {
                DhsLogger.tag("DdnUserContext").error(task.error, "Failed to update deduction data.")
                DdnSnaEvent.instance()
            } else {
                WaitingForStateChangeEvent.instance(true)
                invokeVoid("didUpdateDataWithResult", arrayOf<Any>(task.result))
            }

            null
        }
    }

    @Keep @Suppress("unused")
    fun onEvent(event: GetOrgValidationDataRequiredEvent) {
        // Unlike the other fetch handlers, this one raises no WaitingForStateChangeEvent before
        // passing the result to JS.
        deductionsService.validate(event.url, session.accessToken).continueWith { task ->
            if (task.isCancelled || task.isFaulted) {
                DhsLogger.tag("DdnUserContext").error(task.error, "Failed to update deduction data.")
                DdnSnaEvent.instance()
            } else {
                invokeVoid("didGetOrgValidationDataWithResult", arrayOf<Any>(task.result))
            }

            null
        }
    }

    // Declared inner so it can read host's shared scope, the session and usageCount of the
    // enclosing context.
    inner class RhinoInitArgs(val custInfo: String) : RhinoUtils.ArgArrayConstructor {

        /**
         * The JS initialiser is given exactly one argument, the session wrapper object.
         */
        override fun buildArgs(
            rhinoContext: org.mozilla.javascript.Context,
            sharedScope: ScriptableObject
        ): Array<Any> = arrayOf(buildSession(rhinoContext))

        /**
         * Nests the customer-info object under the key "session" of a fresh object in the shared
         * scope.
         */
        private fun buildSession(rhinoContext: org.mozilla.javascript.Context): Scriptable {
            val obj = rhinoContext.newObject(host?.sharedJsScope)
            obj.put("session", obj, buildCustomerInfo(rhinoContext))

            return obj
        }

        /**
         * custInfo is stored as the raw JSON string, so any parsing is left to the scripts.
         */
        private fun buildCustomerInfo(rhinoContext: org.mozilla.javascript.Context): Scriptable {
            val obj = rhinoContext.newObject(host?.sharedJsScope)
            obj.put("customerId", obj, session.crn)
            obj.put("gsk", obj, session.gsk)
            obj.put("baseUrl", obj, session.baseUrlWithTrailingSlash)
            obj.put("systemDate", obj, session.systemDate)
            obj.put("usageCount", obj, usageCount)
            obj.put("custInfo", obj, custInfo)

            return obj
        }
    }

    companion object {
        /**
         * Passed to host.init in this order, with the libraries first and ded.js, whose "ded"
         * object createDeductions2 reads, last.
         */
        private val jsSourcePaths = arrayOf(
                // The third-party libraries.
                "jssrc_ded/lib/release/accounting-0.4.1.min.js",
                "jssrc_ded/lib/release/moment-2.9.0.min.js",
                "jssrc_ded/lib/release/underscore-1.7.0.min.js",
                "jssrc_ded/lib/release/uri-templates.min.js",
                "jssrc_ded/lib/release/immutable.min.js", // Immutable.js
                "jssrc_ded/lib/release/uuid.min.js",

                // The project's own src files.
                "jssrc_ded/src/ded-data-parser.js",
                "jssrc_ded/src/ded-event.js",
                "jssrc_ded/src/ded-session.js",

                "jssrc_ded/src/ded-constants.js",
                "jssrc_ded/src/ded-deduction.js",
                "jssrc_ded/src/ded-customer.js",
                "jssrc_ded/src/ded-summary.js",
                "jssrc_ded/src/ded-historical.js",
                "jssrc_ded/src/ded-validation.js",
                "jssrc_ded/src/ded-org.js",
                "jssrc_ded/src/ded-receipt.js",
                "jssrc_ded/src/ded.js")

        /**
         * Lives in the companion object, so it takes the instance explicitly to reach its private
         * callFunction.
         */
        private fun fetchLatestReceipt(deductionsUserContext: DdnUserContext): Any? {
            return deductionsUserContext.callFunction("getLatestReceipt")
        }

        /**
         * Returns null if the task failed or if its result was null. It only logs here; raising
         * DdnSnaEvent is left to publishReceipt, which receives that null.
         */
        private fun toReceiptInfo(task: Task<Any>): DeductionReceipt? {
            var receipt: DeductionReceipt? = null

            if (!task.isFaulted && !task.isCancelled) {
                task.result?.let { receipt = DeductionReceipt.fromResult(it) }
            } else {
                DhsLogger.tag("DdnUserContext").error(task.error, "Failed to get the receipt info.")
            }

            return receipt
        }

        /**
         * A faulted task or a null receipt ends in DdnSnaEvent and a null return. Otherwise a
         * Receipt is built whose third field is updateSuccessful, and a HistoryEvent carrying it
         * is posted before the original receipt is returned.
         */
        private fun publishReceipt(updateSuccessful: String, task: Task<DeductionReceipt>): DeductionReceipt? {
            if (task.isFaulted || task.isCancelled) {
                DhsLogger.tag("DdnUserContext").error(task.error, "Failed to retrieve receipt data.")
                DdnSnaEvent.instance()
                return null
            }

            val info: DeductionReceipt? = task.result
            if (info == null) {
                DdnSnaEvent.instance()
                return null
            }
            val receipt = Receipt(
                    info.number, info.title, updateSuccessful, info.timestamp)
            EventBusManager.instance().bus().post(HistoryEvent(receipt))

            return info
        }
    }
}
