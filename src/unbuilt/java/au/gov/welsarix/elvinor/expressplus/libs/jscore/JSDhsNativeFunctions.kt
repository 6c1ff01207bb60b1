package au.gov.welsarix.elvinor.expressplus.libs.jscore

import android.content.Context
import androidx.annotation.Keep
import app.annotations.MethodDescription
import au.gov.welsarix.elvinor.expressplus.libs.jscore.events.JsAlertEvent
import au.gov.welsarix.elvinor.expressplus.libs.jscore.events.JsConfirmEvent
import au.gov.welsarix.elvinor.expressplus.libs.jscore.events.JsHistoryEvent
import au.gov.welsarix.elvinor.expressplus.libs.jscore.events.JsLogoutEvent
import au.gov.welsarix.elvinor.expressplus.libs.jscore.events.JsReturnHomeEvent
import au.gov.welsarix.elvinor.expressplus.libs.jscore.events.JsSNAEvent
import au.gov.welsarix.elvinor.expressplus.libs.jscore.events.JsTimeout
import au.gov.welsarix.elvinor.expressplus.libs.jscore.helpers.JSRemoteService
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.JsMethodRegistration
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.network.events.UpgradeEvent
import au.gov.welsarix.elvinor.expressplus.libs.rcfg.RemoteConfig
import au.gov.welsarix.elvinor.expressplus.libs.widget.DhsTaskDialog
import com.eclipsesource.v8.V8Function
import com.eclipsesource.v8.V8Object
import de.greenrobot.event.EventBus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Keep
class JSDhsNativeFunctions(
    internal var jsEngine: JSEngine,
    private val context: Context,
    internal val jsRemoteService: JSRemoteService,
    session: Session,
    private val libraryContextName: String,
    internal val coroutineScope: CoroutineScope,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
) : JsMethodCollection {

    private val remoteConfig = session.remoteConfig
    /**
     * Read once at construction, so every fetch from this instance sends this same token.
     */
    internal val accessToken: String = session.accessToken

    /**
     * The class lists mirror each method's parameter types. Int::class.javaObjectType matches the
     * java.lang.Integer parameters, while Double::class.java is the primitive double. The two
     * fetch entries differ only in argument count, giving a 2-argument and a 3-argument form.
     */
    override fun getMethodRegistrations() = setOf(
        JsMethodRegistration(DHS_NATIVE, this, "fetch", String::class.java, Any::class.java),
        JsMethodRegistration(DHS_NATIVE, this, "fetch", String::class.java, Any::class.java, Any::class.java),
        JsMethodRegistration(DHS_NATIVE, this, "alert", Any::class.java, Any::class.java),
        JsMethodRegistration(DHS_NATIVE, this, "confirm", Any::class.java, Any::class.java),
        JsMethodRegistration(DHS_NATIVE, this, "exit"),
        JsMethodRegistration(DHS_NATIVE, this, "logout"),
        JsMethodRegistration(DHS_NATIVE, this, "timeout"),
        JsMethodRegistration(DHS_NATIVE, this, "addToHistory", Any::class.java, Any::class.java),
        JsMethodRegistration(DHS_NATIVE, this, "forceUpdate", String::class.java),
        JsMethodRegistration(DHS_NATIVE, this, "getRemoteConfig", Any::class.java),
        JsMethodRegistration(DHS_NATIVE, this, "serviceNotAvailable", Any::class.java, Any::class.java),
        JsMethodRegistration(DHS_NATIVE, this, "startAnalyticsAction", String::class.java),
        JsMethodRegistration(DHS_NATIVE, this, "leaveAnalyticsAction", String::class.java),
        JsMethodRegistration(DHS_NATIVE, this, "reportAnalyticsEvent", String::class.java, String::class.java),
        JsMethodRegistration(DHS_NATIVE, this, "reportAnalyticsStringValue", String::class.java, String::class.java, String::class.java),
        JsMethodRegistration(DHS_NATIVE, this, "reportAnalyticsIntValue", String::class.java, String::class.java, Int::class.javaObjectType),
        JsMethodRegistration(DHS_NATIVE, this, "reportAnalyticsDoubleValue", String::class.java, String::class.java, Double::class.java),
        JsMethodRegistration(DHS_NATIVE, this, "callMeBackIn", Int::class.javaObjectType, Any::class.java),
        JsMethodRegistration(DHS_NATIVE, this, "showModal", Any::class.java),
    )

    companion object {
        private const val TAG = "JSDhsNativeFunctions"
        const val DHS_NATIVE = "dhsnative"
    }

    //region Remote Configuration

    private val remoteConfigData: Map<String, String>
        get() = remoteConfig.asMap()

    //endregion

    //region Analytics
    /**
     * Used to report actions occurring in the library.   Used as part of the JS call
     * dhsnative.startAnalyticsAction()
     */
    @MethodDescription(context = DHS_NATIVE)
    fun startAnalyticsAction(actionName: String) {
        jsEngine.startAnalyticsAction(actionName)
    }

    /**
     * Used to report when an action in the library is completed.  Used as part of the JS call
     * dhsnative.leaveAnalyticsAction()
     *
     */
    @MethodDescription(context = DHS_NATIVE)
    fun leaveAnalyticsAction(actionName: String) {
        jsEngine.leaveAnalyticsAction(actionName)
    }

    /**
     * Used to report a discrete event that has occurred in the library.  Used as part of the
     * JS call dhsnative.reportAnalyticsEvent()
     *
     */
    @MethodDescription(context = DHS_NATIVE)
    fun reportAnalyticsEvent(actionName: String, eventName: String) {
        jsEngine.reportAnalyticsEvent(actionName, eventName)
    }

    /**
     * Used to report a data event happening in the library along with a "string" value in some
     * context.  This is used as part of the JS call
     * dhsnative.reportAnalyticsStringValue()
     *
     */
    @MethodDescription(context = DHS_NATIVE)
    fun reportAnalyticsStringValue(actionName: String, valueName: String, value: String) {
        jsEngine.reportAnalyticsStringValue(actionName, valueName, value)
    }

    /**
     * Used to report a data event happening in the library along with an "integer" value in some
     * context.  This is used as part of the JS call
     * dhsnative.reportAnalyticsIntValue()
     *
     */
    @MethodDescription(context = DHS_NATIVE)
    fun reportAnalyticsIntValue(actionName: String, valueName: String, value: java.lang.Integer) {
        jsEngine.reportAnalyticsIntValue(actionName, valueName, value.toInt())
    }

    /**
     * Used to report a data event happening in the library along with an "double" value in some
     * context.  This is used as part of the JS call
     * dhsnative.reportAnalyticsDoubleValue()
     *
     */
    @MethodDescription(context = DHS_NATIVE)
    fun reportAnalyticsDoubleValue(actionName: String, valueName: String, value: Double) {
        jsEngine.reportAnalyticsDoubleValue(actionName, valueName, value)
    }

    //endregion

    //region DHS Native Functions

    private fun getString(data: Map<String, Any>, key: String): String = data[key] as? String ?: ""

    /**
     * Used to add an item to the interaction history within the calling application. The
     * associated [item] supplies the id, timestamp, title and description of the entry.
     *
     * Used as part of the JS call: dhsnative.addToHistory()
     *
     */
    @MethodDescription(context = DHS_NATIVE)
    fun addToHistory(item: Any, promise: Any) {
        val args = jsEngine.asMap(item)
        val promiseObj = promise as V8Object
        // twin() gives a separate handle to the resolve function, so it can still be called after
        // this method returns, when the dialog or coroutine completes.
        val resolve = (promiseObj["resolve"] as V8Function).twin()
        JsHistoryEvent(getString(args, "id"), getString(args, "timestamp"), getString(args, "title"), getString(args, "description")).postSticky()
        // Resolves straight after posting the event, without waiting for any listener to handle
        // it.
        jsEngine.executeCallback(resolve)
    }

    /**
     * Used to show a basic alert dialog within the calling application. The associated [data]
     * may carry a title, message, messages, type and buttonLabel.
     *
     * Used as part of the JS call: dhsnative.alert()
     *
     */
    @MethodDescription(context = DHS_NATIVE)
    fun alert(data: Any, promise: Any) {
        var message = ""
        var type = ""
        // Title stays null when absent or null, while the other fields default to "". Unknown keys
        // are ignored.
        var title: String? = null
        var buttonLabel = ""
        var messages: Any? = null
        val promiseObj = promise as V8Object
        val resolve = (promiseObj["resolve"] as V8Function).twin()
        val alertDataMap = jsEngine.asMap(data)
        for ((key, value) in alertDataMap) {
            if (value == null) continue
            when (key) {
                "message" -> message = value.toString()
                "messages" -> messages = value
                "type" -> type = value.toString()
                "title" -> title = value.toString()
                "buttonLabel" -> buttonLabel = value.toString()
            }
        }
        // The JS promise stays pending until the alert's handler runs this completion.
        val completion = Runnable { jsEngine.executeCallback(resolve) }
        JsAlertEvent(buttonLabel, title, message, messages, type, completion, false).postSticky()
    }

    /**
     * Used to show a basic confirmation dialog within the calling application. The associated
     * [data] may carry a title, message, messages, trueLabel and falseLabel.
     *
     * Used as part of the JS call dhsnative.confirm()
     *
     */
    @MethodDescription(context = DHS_NATIVE)
    fun confirm(data: Any, promise: Any) {
        var message = ""
        var title: String? = null
        var trueLabel = ""
        var falseLabel = ""
        var messages: Any? = null
        val promiseObj = promise as V8Object
        val resolve = (promiseObj["resolve"] as V8Function).twin()
        val confirmDataMap = jsEngine.asMap(data)
        for ((key, value) in confirmDataMap) {
            if (value == null) continue
            when (key) {
                "message" -> message = value.toString()
                "messages" -> messages = value
                "title" -> title = value.toString()
                "trueLabel" -> trueLabel = value.toString()
                "falseLabel" -> falseLabel = value.toString()
            }
        }
        // The promise resolves with true or false depending on which completion the dialog runs.
        val trueCompletion = Runnable { jsEngine.executeCallback(resolve, true) }
        val falseCompletion = Runnable { jsEngine.executeCallback(resolve, false) }
        JsConfirmEvent(trueLabel, falseLabel, title, message, messages, trueCompletion, falseCompletion).postSticky()
    }

    /**
     * Used to notify the calling application that the user has completed the associated transaction.
     *
     * Used as part of the JS call dhsnative.exit()
     *
     */
    @MethodDescription(context = DHS_NATIVE)
    fun exit() {
        JsReturnHomeEvent().postSticky()
    }

    /**
     * Used to logout the user from the current library session.
     *
     * Used a part of the JS call dhsnative.logout()
     *
     */
    @MethodDescription(context = DHS_NATIVE)
    fun logout() {
        JsLogoutEvent().postSticky()
    }

    /**
     * Used to forward a Timeout Event to the calling application.
     *
     * Used as part of the JS call dhsnative.timeout()
     *
     */
    @MethodDescription(context = DHS_NATIVE)
    fun timeout() {
        JsTimeout().postSticky()
    }

    /**
     * Used to force the calling application to be upgraded. The [message] is passed on with
     * the [UpgradeEvent].
     *
     * Used as part of the JS call dhsnative.forceUpdate()
     *
     */
    @MethodDescription(context = DHS_NATIVE)
    fun forceUpdate(message: String) {
        // Unlike the other signals, this one goes straight to the default EventBus rather than
        // through postSticky.
        EventBus.getDefault().post(UpgradeEvent(message))
    }

    /**
     * Posts a [JsSNAEvent] event to notify any listener that we have a Service not available error.
     *
     * Used as part of the JS call
     * dhsnative.serviceNotAvailable()
     */
    @MethodDescription(context = DHS_NATIVE)
    fun serviceNotAvailable(data: Any, promise: Any) {
        var title: String? = null
        var message = ""
        var buttonLabel = ""

        val promiseObj = promise as V8Object
        val resolve = (promiseObj["resolve"] as V8Function).twin()

        val alertDataMap = jsEngine.asMap(data)
        for ((key, value) in alertDataMap) {
            if (value == null) continue
            when (key) {
                "title" -> title = value.toString()
                "message" -> message = value.toString()
                "buttonLabel" -> buttonLabel = value.toString()
            }
        }
        val completion = Runnable { jsEngine.executeCallback(resolve) }
        JsSNAEvent(buttonLabel, title, message, completion, false).postSticky()
    }

    //endregion

    //region Remote config, timers, modals and fetch

    /**
     * Used to get access to the remote configuration.  Used as part of the JS call
     * dhsnative.getRemoteConfig()
     *
     * @param promise Promise resolved with the remote configuration values
     */
    @MethodDescription(context = DHS_NATIVE)
    fun getRemoteConfig(promise: Any) {
        val promiseObj = promise as V8Object
        val resolve = (promiseObj["resolve"] as V8Function).twin()
        val remoteConfigData = remoteConfigData
        // toMutableMap() copies the remote config map before converting it to a JS object.
        val callbackParams = jsEngine.toObject(remoteConfigData.toMutableMap())
        jsEngine.executeCallback(resolve, callbackParams)
    }

    /**
     * Resolves the [promise] once the given time has passed.
     *
     * @param milliseconds Time to wait in milliseconds
     * @param promise Fulfillable promise generated on the JS side
     */
    @MethodDescription(context = DHS_NATIVE)
    fun callMeBackIn(milliseconds: java.lang.Integer, promise: Any) {
        Logger.tag(TAG).debug("callMeBackIn($milliseconds) called...")
        val promiseObj = promise as V8Object
        val resolve = (promiseObj["resolve"] as V8Function).twin()
        // Runs in coroutineScope's own context. A zero or negative delay resumes at once, so the
        // promise resolves without waiting.
        coroutineScope.launch {
            delay(milliseconds.toLong())
            jsEngine.executeCallback(resolve)
        }
    }

    /**
     * Used to make a call to show a JS based modal on the client [JSEngine].
     *
     * @param arg Description of the modal to be displayed
     */
    @MethodDescription(context = DHS_NATIVE)
    fun showModal(arg: Any) {
        val args = jsEngine.asMap(arg)
        DhsTaskDialog
            .create(args, jsEngine, libraryContextName)
            .show(context, mainDispatcher)
    }

    @MethodDescription(context = DHS_NATIVE)
    @Suppress("unused")
    fun fetch(url: String, promise: Any) {
        // With null options the request is a GET with no body and no extra headers.
        fetch(url, null, promise)
    }

    /**
     * Performs an HTTP request for the JS side. [options] may carry method, body and headers;
     * the promise is resolved with status, statusText, ok and text, or rejected on failure.
     */
    @MethodDescription(context = DHS_NATIVE)
    fun fetch(url: String, options: Any?, promise: Any) {
        Logger.tag(TAG).debug("fetch url:$url")
        var method = "GET"
        var body: String? = null
        val headers = HashMap<String, String>()
        val promiseObj = promise as V8Object
        val resolve = (promiseObj["resolve"] as V8Function).twin()
        // Both callbacks are twinned before the coroutine starts because they are used after this
        // method returns.
        val reject = (promiseObj["reject"] as V8Function).twin()

        if (options != null) {
            for (entry in jsEngine.asMap(options)) {
                // Null option values are skipped, so method stays "GET" and body stays null unless
                // JS supplies them.
                entry.value?.let { value: Any ->
                    when (entry.key) {
                        "method" -> {
                            method = value.toString()
                        }

                        "body" -> {
                            body = value.toString()
                        }

                        "headers" -> {
                            // Headers must be a string-to-string map. Entries are copied into
                            // headers, and a later key overwrites an earlier one.
                            @Suppress("UNCHECKED_CAST")
                            for ((headerKey, headerValue) in value as MutableMap<String, String>) {
                                headers[headerKey] = headerValue
                            }
                        }
                    }
                }
            }
        }

        Logger.tag(TAG).debug("fetch url:$url method:$method body:$body header:$headers")

        coroutineScope.launch(ioDispatcher) {
            var response: MutableMap<String, Any>? = null
            try {
                // The comparison is exact and case-sensitive. Any other value, including "get",
                // goes through callRestService with body ?: "". The method string itself is not
                // passed on.
                val serviceResp = if (method == "GET") {
                    jsRemoteService.get(url, headers, accessToken)
                } else {
                    jsRemoteService.callRestService(url, body ?: "", headers, accessToken)
                }
                // The shape seen by JS is fixed, for example {status: 200, statusText: "", ok:
                // true, text: "..."}. statusText is always "", and a null body becomes "".
                response = mutableMapOf(
                    "status" to serviceResp.statusCode(),
                    "statusText" to "",
                    "ok" to serviceResp.isSuccessful(),
                    "text" to (serviceResp.body() ?: ""))
            } catch (e : Exception) {
                Logger.tag(TAG).error(e, "Error encountered while trying to fetch for $url")
                // Reject is launched in coroutineScope's own context rather than on ioDispatcher.
                // Any failure to call it is only logged.
                coroutineScope.launch {
                    try {
                        jsEngine.executeCallback(reject, "Error encountered while trying to fetch for $url")
                    } catch (e : Exception) {
                        Logger.tag(TAG).error(e, "Failed to call reject method for '%s'", url)
                    }
                }
                // A null response means resolve is skipped, so the promise settles only through
                // reject.
                response = null
            }

            if (response != null) {
                try {
                    Logger.tag(TAG).debug("fetch: calling resolve for '%s'", url)

                    for ((key, value) in response) {
                        Logger.tag(TAG).debug("\t$key -> $value")
                    }

                    // If converting or resolving throws, the error is only logged and reject is
                    // not called.
                    jsEngine.executeCallback(resolve, jsEngine.toObject(response))
                } catch (e: Exception) {
                    Logger.tag(TAG).error(e, "Failed to call promise method for '%s'", url)
                }
            }
        }
    }

    //endregion
}
