/*
 * Gives JavaScript a log call plus setTimeout and clearTimeout, backed by native sleeper tasks.
 * setTimeout stores a CountdownSleeper under a random id and runs it in the background. If it
 * finishes normally, the entry is removed and the script callback runs through the engine.
 * clearTimeout removes the entry and cancels it. The timeouts map is the only shared state,
 * touched by script calls and by background continuations.
 */
package au.gov.welsarix.jscore

import au.gov.welsarix.jscore.helpers.CountdownSleeper
import au.gov.welsarix.jscore.model.JsMethodRegistration
import bolts.Continuation
import bolts.Task
import com.eclipsesource.v8.V8Function
import au.gov.welsarix.jscore.annotations.JsAction
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class JSGlobalFunctions(private var jsEngine: JSEngine) : JsMethodCollection {
    /**
     * A concurrent map, because script calls and background continuations both read and remove
     * entries.
     */
    private val timeouts: MutableMap<Long, CountdownSleeper> = ConcurrentHashMap()

    @JsAction
    fun onLog(message: String) {
        Logger.tag(TAG).log(message)
    }

    @JsAction
    fun setTimeout(callback: Any, milliseconds: Long): Any {
        // The mask clears the sign bit, so ids are never negative; for example, -3 becomes
        // Long.MAX_VALUE - 2.
        val id = UUID.randomUUID().mostSignificantBits and Long.MAX_VALUE
        val task = CountdownSleeper(milliseconds)
        timeouts[id] = task
        // twin() yields a separate handle to the function, so the callback can be kept beyond this
        // call.
        val javaScriptCallback = (callback as V8Function).twin()
        Task.callInBackground(task).continueWith(Continuation<Void?, Unit> {
            if (it.isCancelled) {
                Logger.tag(TAG).error(it.error, "timeout task was cancelled")
                return@Continuation
            } else if (it.isFaulted) {
                Logger.tag(TAG).error(it.error, "timeout task was faulted")
                return@Continuation
            }

            Logger.tag(TAG).debug("timeout task successfully waited for $milliseconds ms")
            // The entry is removed before the callback runs, so a clearTimeout made during the
            // callback finds nothing to cancel.
            timeouts.remove(id)
            jsEngine.executeCallback(javaScriptCallback)
        })
        return jsEngine.convertToJavaScript(id)
    }

    @JsAction
    fun clearTimeout(id: Long) {
        // remove returns null for an unknown or already fired id, and the call then does nothing.
        val timeout = timeouts.remove(id)
        timeout?.cancel()
    }


    override val methodRegistrations: Set<JsMethodRegistration>
        get() = setOf(
                JsMethodRegistration(this, "onLog", String::class.java),
                JsMethodRegistration(this, "setTimeout", Any::class.java, Long::class.javaPrimitiveType!!),
                JsMethodRegistration(this, "clearTimeout", Long::class.javaPrimitiveType!!)
        )

    companion object {
        private const val TAG = "JSGlobalFunctions"
    }
}
