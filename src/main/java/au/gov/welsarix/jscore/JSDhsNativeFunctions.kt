/*
 * Exposes native functions to JavaScript running in a V8 engine under the DHS_NATIVE context:
 * dialogs, navigation events, analytics, remote config, a timer and HTTP fetch. Most methods that
 * take a promise object take its resolve function, twin it so it stays usable, and call it through
 * jsEngine.executeCallback, either at once or when a posted sticky UI event runs its close or
 * confirm lambda. methodRegistrations gives the name and parameter types each method is bound
 * with, and those types mirror the Kotlin signatures below. fetch runs its request as a background
 * task and settles the promise on the UI thread.
 */
package au.gov.welsarix.jscore

import android.content.Context

import androidx.annotation.Keep

import au.gov.welsarix.elvinor.network.HttpResponse
import au.gov.welsarix.elvinor.network.UpgradeException
import au.gov.welsarix.elvinor.network.events.UpgradeEvent
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.jscore.events.JsAlertEvent
import au.gov.welsarix.jscore.events.JsConfirmEvent
import au.gov.welsarix.jscore.events.JsHistoryEvent
import au.gov.welsarix.jscore.events.JsLogoutEvent
import au.gov.welsarix.jscore.events.JsReturnHomeEvent
import au.gov.welsarix.jscore.events.JsSNAEvent
import au.gov.welsarix.jscore.events.JsTimeout
import au.gov.welsarix.jscore.model.JsMethodRegistration
import au.gov.welsarix.widget.DhsTaskDialog

import bolts.Task

import com.eclipsesource.v8.V8Function
import com.eclipsesource.v8.V8Object

import de.greenrobot.event.EventBus

import au.gov.welsarix.jscore.annotations.JsAction
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Keep
class JSDhsNativeFunctions(
    private var jsEngine: JSEngine,
    var context: Context,
    private val remoteConfig: RemoteConfig,
    private val libraryContextName: String
) : JsMethodCollection {
    private fun getRemoteConfigData(): Map<String, String?> {
        return remoteConfig.getAllRemoteConfigData()
    }

    /**
     * Returns "" when the key is missing, null or not a String, so a numeric timestamp of 42
     * becomes "" rather than "42".
     */
    private fun getString(map: Map<String, Any?>, key: String): String {
        return map[key] as? String ?: ""
    }

    @JsAction(context = DHS_NATIVE)
    fun addToHistory(item: Any, promise: Any) {
        val properties = jsEngine.asMap(item)
        // twin() gives a separate handle to the same JS function, so it can still be called after
        // this bridge call returns.
        val resolve = (((promise as V8Object).get("resolve")) as V8Function).twin()

        // Posted sticky, so a subscriber that registers later still gets it; the promise is
        // resolved straight away without waiting for any subscriber.
        JsHistoryEvent(
            getString(properties, "id"),
            getString(properties, "timestamp"),
            getString(properties, "title"),
            getString(properties, "description")
        ).postSticky()

        jsEngine.executeCallback(resolve)
    }

    @JsAction(context = DHS_NATIVE)
    fun alert(data: Any, promise: Any) {
        val resolve = (((promise as V8Object).get("resolve")) as V8Function).twin()
        // Keys that are missing or null keep these defaults; title stays null rather than "" so
        // "no title" can be told apart from an empty one.
        var buttonLabel = ""
        var title: String? = null
        var message = ""
        var messages: Any? = null
        var type = ""
        val properties = jsEngine.asMap(data)
        // Unknown keys are ignored and values are stringified, so a message of 3 becomes "3";
        // messages is passed on unconverted.
        for ((key, value1) in properties) {
            if (value1 == null) {
                continue
            }
            when (key) {
                "buttonLabel" -> buttonLabel = value1.toString()
                "title" -> title = value1.toString()
                "message" -> message = value1.toString()
                "messages" -> messages = value1
                "type" -> type = value1.toString()
            }
        }
        // The promise stays pending until the close lambda runs, so JS awaiting alert() resumes
        // only after the dialog is closed.
        JsAlertEvent(
            buttonLabel, title, message, messages, type,
            {
                // OnClose Action
                jsEngine.executeCallback(resolve)
            }, false
        ).postSticky()
    }

    @JsAction(context = DHS_NATIVE)
    fun callMeBackIn(milliseconds: Integer, promise: Any) {
        Logger.tag("JSDhsNativeFunctions").debug("callMeBackIn($milliseconds) called...")
        val resolve = (((promise as V8Object).get("resolve")) as V8Function).twin()
        // The coroutine is tied to no lifecycle and delay suspends without blocking a thread; with
        // 1500 the promise resolves about 1.5 seconds later.
        GlobalScope.launch {
            delay(milliseconds.toLong())
            jsEngine.executeCallback(resolve)
        }
    }

    @JsAction(context = DHS_NATIVE)
    fun confirm(data: Any, promise: Any) {
        var trueLabel = ""
        var falseLabel = ""
        var title: String? = null
        var message = ""
        var messages: Any? = null
        val resolve = (((promise as V8Object).get("resolve")) as V8Function).twin()
        val properties = jsEngine.asMap(data)
        for ((key, value1) in properties) {
            if (value1 == null) {
                continue
            }
            when (key) {
                "trueLabel" -> trueLabel = value1.toString()
                "falseLabel" -> falseLabel = value1.toString()
                "title" -> title = value1.toString()
                "message" -> message = value1.toString()
                "messages" -> messages = value1
            }
        }
        // The first lambda resolves true and the dismiss lambda resolves false, so the promise
        // always resolves and is never rejected.
        JsConfirmEvent(trueLabel, falseLabel, title, message, messages,
            {
                jsEngine.executeCallback(resolve, true)
            }, {
                // On dismiss
                jsEngine.executeCallback(resolve, false)
            }
        ).postSticky()
    }

    @JsAction(context = DHS_NATIVE)
    fun exit() {
        JsReturnHomeEvent().postSticky()
    }

    @JsAction(context = DHS_NATIVE)
    fun fetch(url: String, promise: Any) {
        // Passing null options means a GET with no body and no headers.
        fetch(url, null, promise)
    }

    @JsAction(context = DHS_NATIVE)
    fun forceUpdate(message: String) {
        // Posts through the default EventBus directly, unlike the other methods, which use
        // postSticky on the event.
        EventBus.getDefault().postSticky(UpgradeEvent(message))
    }

    /**
     * A new set is built on every read. fetch appears twice, once per overload, because each
     * registration pins one parameter list.
     */
    override val methodRegistrations: Set<JsMethodRegistration>
        get() = setOf(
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
            JsMethodRegistration(DHS_NATIVE, this, "reportAnalyticsIntValue", String::class.java, String::class.java, Integer::class.java),
            JsMethodRegistration(DHS_NATIVE, this, "reportAnalyticsDoubleValue", String::class.java, String::class.java, Double::class.java),
            JsMethodRegistration(DHS_NATIVE, this, "callMeBackIn", Integer::class.java, Any::class.java),
            JsMethodRegistration(DHS_NATIVE, this, "showModal", Any::class.java)
        )

    @JsAction(context = DHS_NATIVE)
    fun getRemoteConfig(promise: Any) {
        val resolve = (((promise as V8Object).get("resolve")) as V8Function).twin()
        val data = getRemoteConfigData()

        // Post the data to the resolve callback - as object
        jsEngine.executeCallback(resolve, jsEngine.toObject(data.toMutableMap()))
    }

    /**
     * Analytics calls are forwarded to jsEngine unchanged and return nothing to JS.
     */
    @JsAction(context = DHS_NATIVE)
    fun leaveAnalyticsAction(actionName: String) = jsEngine.leaveAnalyticsAction(actionName)

    @JsAction(context = DHS_NATIVE)
    fun logout() {
        JsLogoutEvent().postSticky()
    }

    @JsAction(context = DHS_NATIVE)
    fun reportAnalyticsDoubleValue(actionName: String, valueName: String, value: Double) =
        jsEngine.reportAnalyticsDoubleValue(actionName, valueName, value)

    @JsAction(context = DHS_NATIVE)
    fun reportAnalyticsEvent(actionName: String, eventName: String) =
        jsEngine.reportAnalyticsEvent(actionName, eventName)

    /**
     * The boxed Integer from JS is unboxed with toInt before being forwarded.
     */
    @JsAction(context = DHS_NATIVE)
    fun reportAnalyticsIntValue(actionName: String, valueName: String, value: Integer) =
        jsEngine.reportAnalyticsIntValue(actionName, valueName, value.toInt())

    @JsAction(context = DHS_NATIVE)
    fun reportAnalyticsStringValue(actionName: String, valueName: String, value: String) =
        jsEngine.reportAnalyticsStringValue(actionName, valueName, value)

    @JsAction(context = DHS_NATIVE)
    fun serviceNotAvailable(data: Any, promise: Any) {
        // Follows the same pattern as alert, but reads only buttonLabel, title and message, and
        // resolves when the event's close lambda runs.
        val resolve = (((promise as V8Object).get("resolve")) as V8Function).twin()
        var buttonLabel = ""
        var title: String? = null
        var message = ""
        val properties = jsEngine.asMap(data)
        for ((key, value1) in properties) {
            if (value1 == null) {
                continue
            }
            when (key) {
                "buttonLabel" -> buttonLabel = value1.toString()
                "title" -> title = value1.toString()
                "message" -> message = value1.toString()
            }
        }
        JsSNAEvent(buttonLabel, title, message, {
            jsEngine.executeCallback(resolve)
        }, false).postSticky()
    }

    @JsAction(context = DHS_NATIVE)
    fun showModal(arg: Any) {
        // No promise is involved, so JS gets no signal from this call; the builder receives
        // jsEngine and libraryContextName along with the properties.
        val properties = jsEngine.asMap(arg)

        // Create dialog from the data
        @Suppress("UNCHECKED_CAST")
        DhsTaskDialog.builderFromMap(properties as Map<String, Any>, jsEngine, libraryContextName).build(context)
    }

    @JsAction(context = DHS_NATIVE)
    fun startAnalyticsAction(actionName: String) = jsEngine.startAnalyticsAction(actionName)

    @JsAction(context = DHS_NATIVE)
    fun timeout() {
        JsTimeout().postSticky()
    }

    @JsAction(context = DHS_NATIVE)
    fun fetch(url: String, options: Any?, promise: Any) {

        Logger.tag(TAG).debug("fetch url:$url")
        // Defaults used when options is null or leaves these keys out.
        var method = "GET"
        var body: String? = null
        val headerData = HashMap<String, String>()

        val promiseObject = promise as V8Object
        val resolve = ((promiseObject["resolve"]) as V8Function).twin()
        // Both are twinned because either may be called later, from the UI-thread continuation.
        val reject = ((promiseObject["reject"]) as V8Function).twin()

        if (options != null) {
            val properties = jsEngine.asMap(options)
            for ((key, value) in properties) {
                if (value == null) continue
                // Keys and values are compared case-sensitively, so a method of "get" or "POST"
                // both go to callRestService below; only the exact "GET" uses get.
                when (key) {
                    "method" -> method = value.toString()
                    "body" -> body = value.toString()
                    "headers" -> {
                        // Each header key and value is stringified, so {"X-Count": 2} is sent as
                        // "2"; a key seen again overwrites the earlier one.
                        val jsHeaders = value as MutableMap<Any, Any>
                        for ((key1, value1) in jsHeaders) {
                            headerData[key1.toString()] = value1.toString()
                        }
                    }
                }
            }
        }

        // The full body and headers are written to the debug log.
        Logger.tag(TAG).debug("fetch url:$url method:$method body:$body header:$headerData")

        // Do the fetch in background, on continuation, call the promise methods
        Task.callInBackground {
            (if (method == "GET") JSSetup.remoteService.get(url, headerData)
            else JSSetup.remoteService.callRestService(url, body ?: "", headerData))
        }.continueWith({ task: Task<HttpResponse> ->
            if (task.isFaulted || task.isCancelled) {
                val ex = task.error
                // With an UpgradeException neither resolve nor reject is called, so the JS promise
                // is left pending.
                if (ex is UpgradeException) {
                    // Do nothing
                } else {
                    Logger.tag(TAG).error(ex, "Error encountered while trying to fetch for $url")
                    // Call the reject callback
                    jsEngine.executeCallback(reject, "Error encountered while trying to fetch for $url")
                }
            } else {
                val response = task.result
                // Builds a minimal Response-like object; statusText is always empty, and text
                // holds the whole body as a string.
                val fetchData: MutableMap<String, Any> =
                    HashMap()
                fetchData["status"] = response.statusCode
                fetchData["statusText"] = ""
                fetchData["ok"] = response.isSuccess
                fetchData["text"] = response.bodyAsString

                // Call the resolve callback
                Logger.tag(TAG).debug("fetch: calling resolve for '%s'", url)
                // Runs on Task.UI_THREAD_EXECUTOR, which the continuation is given below, so JS
                // callbacks are started from the UI thread.
                jsEngine.executeCallback(resolve, jsEngine.toObject(fetchData))
            }
            // The continuation has no result to return, so it yields null.
            null
        }, Task.UI_THREAD_EXECUTOR
        ).continueWith({ task1 ->
            if (task1.isFaulted || task1.isCancelled) {
                val ex1 = task1.error
                Logger.tag(TAG).error(ex1, "failed to call promise methods for '%s'", url)
            }
        })
    }

    companion object {
        const val DHS_NATIVE = "dhsnative"
        private const val TAG = "JSDhsNativeFunctions"
    }

}
