/*
 * Bridges calls from a JS library to native Android code. Each registered method either posts a
 * sticky UI event or runs work through Bolts background tasks. Results go back to the same library
 * through jsEngine.callMethod, with a "did..." method name and the id the JS caller supplied, so
 * JS can match replies to requests. Running countdowns are kept in a map shared between JS calls
 * and background continuations, which lets onStopCountdown cancel one by id.
 */
package au.gov.welsarix.jscore

import android.content.Context

import au.gov.welsarix.elvinor.network.UpgradeException
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.jscore.events.JsAlertEvent
import au.gov.welsarix.jscore.events.JsBusyEvent
import au.gov.welsarix.jscore.events.JsConfirmEvent
import au.gov.welsarix.jscore.events.JsCountdownEvent
import au.gov.welsarix.jscore.events.JsHistoryEvent
import au.gov.welsarix.jscore.events.JsLogoutEvent
import au.gov.welsarix.jscore.events.JsReturnHomeEvent
import au.gov.welsarix.jscore.events.JsUnrecoverableErrorEvent
import au.gov.welsarix.jscore.helpers.CountdownSleeper
import au.gov.welsarix.jscore.model.JsMethodRegistration

import bolts.Task

import au.gov.welsarix.elvinor.core.NotificationStrings
import au.gov.welsarix.jscore.annotations.JsAction
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

/**
 * JS-callable functions registered for the JS library named by [libraryContextName].
 */
internal class JSCommonFunctions(private var libraryContextName: String,
                                 var context: Context,
                                 private var jsEngine: JSEngine,
                                 private val remoteConfig: RemoteConfig): JsMethodCollection {

    /**
     * Labels are resolved once, when the object is built, and reused by every alert and confirm.
     */
    private val okString = context.getString(NotificationStrings.jscore_ok)
    private val yesString = context.getString(NotificationStrings.jscore_yes)
    private val noString = context.getString(NotificationStrings.jscore_no)
    /**
     * Guarded by synchronizing on the map itself, because it is written both from JS calls and
     * from background continuations.
     */
    private val countdownSleeperMap = HashMap<String, CountdownSleeper>()

    /**
     * Each name is listed with parameter classes that mirror the Kotlin signature below;
     * onCountdown uses the primitive double class because a non-null Double parameter compiles to
     * primitive double. A new set is built on each read.
     */
    override val methodRegistrations: Set<JsMethodRegistration>
        get() = setOf(
                JsMethodRegistration(this, "onAlert", String::class.java, String::class.java, String::class.java),
                JsMethodRegistration(this, "onConfirm", String::class.java, String::class.java, String::class.java),
                JsMethodRegistration(this, "onReturnHome"),
                JsMethodRegistration(this, "onLogout"),
                JsMethodRegistration(this, "onUnrecoverableError"),
                JsMethodRegistration(this, "onCreateHistory", String::class.java, String::class.java, String::class.java, String::class.java),
                JsMethodRegistration(this, "onHttpGet", String::class.java, String::class.java),
                JsMethodRegistration(this, "onHttpPost", String::class.java, String::class.java, String::class.java),
                JsMethodRegistration(this, "onCountdown", String::class.java, Double::class.javaPrimitiveType!!),
                JsMethodRegistration(this, "onStopCountdown", String::class.java),
                JsMethodRegistration(this, "onGetRemoteConfigData", String::class.java)
        )

    @JsAction
    fun onAlert(id: String, title: String, message: String){
        // The dismiss callback sends the alert's id back, so JS can tell which alert closed.
        JsAlertEvent(okString, title, message, onOkButtonClickListener = {
            jsEngine.callMethod(libraryContextName,"didDismissAlert", id)
        }).postSticky()
    }

    @JsAction
    fun onConfirm(id: String, title: String, message: String){
        // Yes reports true and No reports false, both under the same id.
        JsConfirmEvent(yesString, noString, title, message, onOkButtonClickListener = {
            jsEngine.callMethod(libraryContextName,"didDismissConfirm", id, true)
        }, onCancelButtonClickListener = {
            jsEngine.callMethod(libraryContextName,"didDismissConfirm", id, false)
        }).postSticky()
    }

    @JsAction
    fun onCountdown(id: String, seconds: Double){
        // For example, 1.5 seconds gives 1500 ms and 0.0015 seconds gives 1 ms; anything below a
        // millisecond is cut off by toLong.
        val sleepDurationMillis = (seconds.toFloat() * 1000).toLong()
        // The false flag here contrasts with the true flag posted by onStopCountdown.
        JsCountdownEvent(false, sleepDurationMillis).postSticky()
        val countdownSleeper = CountdownSleeper(sleepDurationMillis)
        // Reusing an id replaces the entry, so the earlier sleeper keeps running but can no longer
        // be stopped by id.
        synchronized(countdownSleeperMap) { countdownSleeperMap[id] = countdownSleeper }

        Task.callInBackground(countdownSleeper).continueWith {
            when {
                it.isCancelled -> Logger.tag(TAG).logException(it.error, "countdown task %s was cancelled.", id)
                it.isFaulted -> Logger.tag(TAG).logException(it.error, "countdown task %s was faulted", id)
                else -> Logger.tag(TAG).log("countdown task $id successfully waited for $sleepDurationMillis ms")
            }
            // JS gets didCompleteCountdown whether the wait finished, was cancelled or faulted.
            // The map entry is dropped only after that call, and only if it still holds this sleeper.
            jsEngine.callMethod(libraryContextName,"didCompleteCountdown", id)
            synchronized(countdownSleeperMap) {
                // The identity check keeps a finished older countdown from removing a newer
                // sleeper registered under the same id.
                if (countdownSleeperMap[id] === countdownSleeper) countdownSleeperMap.remove(id)
            }
        }
    }

    @JsAction
    fun onCreateHistory(receiptNo: String?, timestamp: String?, title: String?, outcome: String?){
        JsHistoryEvent(receiptNo, timestamp, title, outcome).postSticky()
    }

    @JsAction
    fun onGetRemoteConfigData(id: String){
        // Sends the whole remote config map, as read at call time, in a single callback.
        jsEngine.callMethod(libraryContextName, "didGetRemoteConfigData", id,remoteConfigData)
    }

    val remoteConfigData: Map<String, String?>
        get() = remoteConfig.getAllRemoteConfigData()

    @JsAction
    fun onHttpGet(id: String, url: String){
        Logger.tag(TAG).logFormatted("onHttpGet: Url: '%s'", url)
        Task.callInBackground {
            // Busy is posted on the background thread, and the matching postNotBusy runs in the
            // continuation whether the request succeeded or failed.
            JsBusyEvent.postBusy()
            JSSetup.remoteService.get(url)

        }.continueWith { task ->
            JsBusyEvent.postNotBusy()
            when {
                // On fault or cancel, JS gets no didCompleteHttpGet callback for this id.
                task.isFaulted || task.isCancelled -> {
                    val error = task.error
                    // Upgrade exceptions are not logged.
                    if (error !is UpgradeException) {
                        Logger.tag(TAG).logException(error, "Encountered an error while trying to get '%s'", url)
                    }
                }
                else -> {
                    val response = task.result
                    // A null body is sent as an empty string, and the status code is sent as text.
                    jsEngine.callMethod(libraryContextName, "didCompleteHttpGet", id, response.responseAsString ?: "", response.statusCode.toString())
                }
            }
            // The continuation's result is never used, so it returns null.
            null
        }
    }

    @JsAction
    fun onHttpPost(id: String, url: String, payload: String){
        // Run the request on a background thread.
        Task.callInBackground {
            JsBusyEvent.postBusy()
            JSSetup.remoteService.callInternalRestService(url,payload)
        }.continueWith { task ->
            JsBusyEvent.postNotBusy()
            when {
                // As with GET, a failed or cancelled post gives JS no didCompleteHttpPost
                // callback.
                task.isFaulted || task.isCancelled -> {
                    val error = task.error
                    // Upgrade exceptions are not logged.
                    if (error !is UpgradeException) {
                        Logger.tag(TAG).logException(error, "Encountered an error while trying to post '%s' with payload '%s'", url, payload)
                    }
                }
                else -> {
                    val response = task.result
                    // Same reply shape as didCompleteHttpGet: body or empty string, then the
                    // status code as text.
                    jsEngine.callMethod(libraryContextName, "didCompleteHttpPost", id, response.responseAsString ?: "", response.statusCode.toString())
                }
            }
            null
        }
    }

    @JsAction
    fun onLogout(){
        JsLogoutEvent().postSticky()
    }

    @JsAction
    fun onReturnHome(){
        JsReturnHomeEvent().postSticky()
    }

    @JsAction
    fun onStopCountdown(id: String){
        // The lookup runs under the lock, but cancel runs outside it. An unknown id yields null,
        // and the cancel is skipped.
        val countdownSleeper = synchronized(countdownSleeperMap) { countdownSleeperMap[id] }
        try {
            countdownSleeper?.cancel()
        } catch (e: IllegalStateException) {
            // The IllegalStateException is logged and swallowed, so the stop event below is still
            // posted.
            Logger.tag(TAG).logException(e, "onStopCountdown: Countdown runnable %s", id)
        }
        // Posted even when no sleeper matched the id.
        JsCountdownEvent(true).postSticky()
    }

    @JsAction
    fun onUnrecoverableError() {
        JsUnrecoverableErrorEvent().postSticky()
    }

    companion object {
        private val TAG = "JSCommonFunctions"
    }
}
