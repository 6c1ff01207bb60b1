/*
 * Runs a JavaScript engine for the employment status update flow. Construction records an
 * analytics action and launches engine setup on a background coroutine. Setup registers the native
 * method groups, loads the bundled script, calls its init and then publishes a global observable
 * through a BehaviorSubject. The state property forwards each distinct non-null change to the
 * previous state's handler, and onCleared unobserves the listed ids and cancels the setup
 * coroutine.
 */
package au.gov.welsarix.update.employment

import android.content.Context
import analytics.Analytics
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.jscore.AbstractJsEngineViewModel
import au.gov.welsarix.jscore.JSDhsNativeFunctions
import au.gov.welsarix.jscore.JSGlobalFunctions
import au.gov.welsarix.jscore.JSSetup
import au.gov.welsarix.jscore.model.Session
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class UpdateEmploymentStatusViewModel(
    context: Context,
    val session: Session
) : AbstractJsEngineViewModel(
    jsContextName = "dhs-update-employment-status"
) {
    /**
     * Assigned only at the end of engine setup; reading it earlier throws because it is lateinit.
     */
    private lateinit var globalObservable: UpdateEmploymentStatusGlobalObservable
    /**
     * A BehaviorSubject replays the latest observable to subscribers that arrive after setup has
     * finished.
     */
    private val globalObservableSubject: Subject<UpdateEmploymentStatusGlobalObservable> = BehaviorSubject.create()
    private val observedIds = mutableListOf<String>()

    var state: State? = null
        set(value) {
            // Null assignments and repeats of the current state are ignored, so the handler runs
            // only on a real change.
            value?.let {
                if (it != field) {
                    Logger.withTag("UpdateEmploymentStatusViewModel").log(it.name)
                    // The previous state's handler learns of the new state before the field is
                    // replaced; on the first assignment field is null, so no handler is called.
                    field?.updateEmploymentStatusState?.onStateChange(it)
                    field = value
                    state?.name
                }
            }
        }

    fun getGlobalObservable(): Observable<UpdateEmploymentStatusGlobalObservable> {
        return globalObservableSubject
    }

    override fun didSelectBackCallMethod() {
        super.didSelectBackCallMethod()
    }

    override fun didSelectBackDispatchAction() {
        super.didSelectBackDispatchAction()
    }

    fun jsProperty(property: String): String {
        // Builds a dotted path such as "NAME.property"; when there is no state, the template
        // yields "null.property".
        return "${state?.name}.$property"
    }

    override fun onCleared() {
        unobserve(*observedIds.toTypedArray())
        super.onCleared()
        job.cancel()
    }

    /**
     * These initialisers come before the init block, so job and scope already exist when init
     * launches the setup coroutine; cancelling job in onCleared stops that coroutine if it is
     * still running.
     */
    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.Default + job)

    init {
        val future = Analytics.enterAction("FutureReportingPeriods")
        future.leaveAction()
        scope.launch {
            setupJsEngine(context)
        }
    }

    private fun setupJsEngine(context: Context) {
        libraryContextName = "dhs-update-employment-status"

        initialiseJsEngine {
            JSSetup.registerMethods(jsEngine, JSGlobalFunctions(jsEngine))

            // The asset path is built from JS_CONTEXT_NAME, and use closes the reader once the
            // whole script has been read.
            jsEngine.loadScript(
                context.assets.open("jssrc/dist/$JS_CONTEXT_NAME.umd.js")
                    .bufferedReader().use { it.readText() },
                libraryContextName
            )

            JSSetup.registerMethods(jsEngine, JSDhsNativeFunctions(jsEngine, context, session.remoteConfig, libraryContextName))
            JSSetup.registerMethods(jsEngine, UpdateEmploymentStatusCallbacks(this, session))

            // init runs only after the script is loaded and all three method groups are
            // registered.
            jsEngine.callMethod(libraryContextName, "init")

            globalObservable = UpdateEmploymentStatusGlobalObservable(this)
            globalObservableSubject.onNext(globalObservable)
        }
    }

    companion object {
        private const val JS_CONTEXT_NAME = "dhs-update-employment-status"
    }
}
