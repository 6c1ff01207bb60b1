package app.shared.core.common.pch.js

import app.prefs.PreferenceStore
import app.shared.core.common.fie.FieJsContext
import au.gov.welsarix.elvinor.common.events.SNAEvent
import au.gov.welsarix.elvinor.common.preferences.PreferencesEnum
import au.gov.welsarix.elvinor.common.utils.RhinoUtils
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.pch.model.State
import au.gov.welsarix.elvinor.pch.rhino.PchGlobalJavascriptInterface
import au.gov.welsarix.elvinor.pch.rhino.PchJavaScriptInterface
import au.gov.welsarix.elvinor.pch.rhino.PchJs
import bolts.Continuation
import bolts.Task
import org.mozilla.javascript.Context
import org.mozilla.javascript.FunctionObject
import org.mozilla.javascript.Scriptable
import org.mozilla.javascript.ScriptableObject
import java.lang.reflect.Modifier
import java.util.concurrent.Callable

/**
 * Payment choices script contexts: one per signed-in session, created on first use and dropped by
 * clearAll at logout.
 */
object PchJsContexts {

    private var context: PchJsContext? = null

    @JvmStatic
    @Synchronized
    fun current(): PchJsContext = context ?: PchJsContext().also { context = it }

    @JvmStatic
    @Synchronized
    fun clearAll() {
        context = null
    }

    /** The flow's script, jssrc/dist/pch.umd.js, with the native callbacks it calls in its scope. */
    private class PchRhino : RhinoUtils() {
        override fun setupExtensions(scope: ScriptableObject) {
            PchGlobalJavascriptInterface.init(scope)
            for (method in PchJavaScriptInterface::class.java.methods) {
                if (Modifier.isStatic(method.modifiers) && method.name.startsWith("on")) {
                    scope.put(method.name, scope, FunctionObject(method.name, method, scope))
                }
            }
        }
    }

    /**
     * The session, flow state and data the payment choices script works from. The script runs on
     * the main thread; the observers of INITIAL stay for the whole flow, each other state's are
     * registered on entering it and dropped on leaving it.
     */
    class PchJsContext internal constructor() {

        var sessionData: Map<String, String>? = null
            private set

        var state: State = State.INITIAL
            private set

        /** Incremented each time the state's observables are rebuilt. */
        var observablesVersion = 0
            private set

        @Volatile
        var lastData: String? = null
            private set

        private var pchJs: PchJs? = null
        private var stateIds: List<String> = emptyList()

        /** Loads the script, watches the INITIAL properties and calls the script's init. */
        fun start() {
            val rhino = PchRhino()
            rhino.init("jssrc/dist/pch.umd.js")
            val js = PchJs(rhino.sharedJsScope, rhino.getProperty("pch") as Scriptable)
            pchJs = js
            state = State.INITIAL
            stateIds = emptyList()
            State.INITIAL.listObservableIds(js)
            call("init")
        }

        fun call(method: String, vararg args: Any?): Any? {
            val js = pchJs ?: return null
            return js.callMethod(js.observableRoot, method, arrayOf(*args))
        }

        fun setupSession(crn: String, gsk: String, baseUrl: String, systemDate: String,
                         flyUpStartDate: String, flyUpEndDate: String) {
            sessionData = mapOf(
                "crn" to crn, "gsk" to gsk, "baseUrl" to baseUrl, "systemDate" to systemDate,
                "flyUpStartDate" to flyUpStartDate, "flyUpEndDate" to flyUpEndDate)
            // Unset until PchActivity has shown the broadening debt message once.
            val broadeningDebtMessage = PreferenceStore.getInstance()
                .getBoolean(PreferencesEnum.SHOW_BROADENING_DEBT_RECOVERY_MESSAGE_PAYMENT_CHOICES, true)
            call("didGetSessionData", crn, gsk, baseUrl, systemDate, flyUpStartDate, flyUpEndDate, broadeningDebtMessage)
        }

        fun updateState(state: State) {
            this.state = state
            val js = pchJs ?: return
            unobserve(js, stateIds)
            stateIds = if (state == State.INITIAL) emptyList() else state.listObservableIds(js)
        }

        private fun unobserve(js: PchJs, ids: List<String>) {
            val rhinoContext = Context.enter()
            try {
                val array = rhinoContext.newArray(js.sharedJsScope, ids.toTypedArray<Any>())
                js.callMethod(js.observableRoot, "unobserve", arrayOf(array))
            } finally {
                Context.exit()
            }
        }

        fun createObservables() {
            observablesVersion++
        }

        fun retrieveData(url: String) {
            FieJsContext.retrieve(url).continueWith(Continuation<String, Any?> { task ->
                if (task.isFaulted || task.isCancelled) {
                    Logger.tag("PchJsContext").exception(task.error, "Failed to retrieve PCH data")
                    SNAEvent(true, false).postSticky()
                } else {
                    lastData = task.result
                    call("didRetrievePaymentChoices", task.result)
                }
                null
            }, Task.UI_THREAD_EXECUTOR)
        }

        fun didUpdatePaymentChoices(result: String) {
            call("didUpdatePaymentChoices", result)
        }

        fun didCompleteHttpGet(id: String, result: String, responseCode: Int) {
            Task.call(Callable { call("didCompleteHttpGet", id, result, responseCode) }, Task.UI_THREAD_EXECUTOR)
        }

        fun didCompleteHttpPost(id: String, result: String, responseCode: Int) {
            Task.call(Callable { call("didCompleteHttpPost", id, result, responseCode) }, Task.UI_THREAD_EXECUTOR)
        }
    }
}
