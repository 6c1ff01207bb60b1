/*
 * Hosts the appointments JavaScript library for the landing page. Constructing the view model
 * starts engine setup at once: it registers the global, native and callback functions, loads the
 * bundled script, calls its init, then publishes INITIALIZED on a status stream. The view layer
 * receives that stream and the cleanup helper through the observable built by initViewObservable,
 * and onCleared releases both.
 */
package au.gov.welsarix.appointments.landingpage

import android.app.Activity
import android.content.Context
import au.gov.welsarix.appointments.AppointmentsCallbacks
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.jscore.AbstractJsEngineViewModel
import au.gov.welsarix.jscore.JSDhsNativeFunctions
import au.gov.welsarix.jscore.JSGlobalFunctions
import au.gov.welsarix.jscore.JSSetup
import au.gov.welsarix.jscore.model.Session
import app.common.core.rx.lifecycle.CleanupHelper
import io.reactivex.Observable
import java.util.ArrayList
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

class AppointmentsLandingPageViewModel(context: Context, val session: Session, remoteConfig: RemoteConfig):
    AbstractJsEngineViewModel("dhs-manage-appointments") {

    // Status of the JS library, published through the status observable.
    enum class JsStatus {INITIALIZED, DATA_RECEIVED}
    private val cleanupHelper = CleanupHelper()
    /**
     * A BehaviorSubject replays its latest status to late subscribers, so a screen that subscribes
     * after setup still sees INITIALIZED. It must stay declared above the init block at the
     * bottom, because Kotlin runs initializers in order and setup writes to it.
     */
    private val observableRx: Subject<JsStatus> = BehaviorSubject.create()
    /**
     * Must be set through initViewObservable before any read, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewObservable: AppointmentsLandingPageObservable

    fun initViewObservable(context: Activity) {
        viewObservable = AppointmentsLandingPageObservable(this, context, session, observableRx, cleanupHelper)
    }

    fun getStatusObservable(): Observable<JsStatus> {
        // hide exposes only the Observable side, so callers cannot push statuses into the subject.
        return observableRx.hide()
    }

    private val observedProperties = ArrayList<String>()

    override fun onCleared() {
        // Subscriptions are disposed and JS properties released before the base class tears down.
        cleanupHelper.clear()
        unobserve(*observedProperties.toTypedArray())
        super.onCleared()
    }

    fun setupJsEngine(context: Context, remoteConfig: RemoteConfig) {
        libraryContextName = "dhs-manage-appointments"

        initialiseJsEngine {
            // Register the global functions with the JSEngine
            JSSetup.registerMethods(jsEngine, JSGlobalFunctions(jsEngine))

            // Inject core lib JS
            val jsLibText = context.assets.open("jssrc/dist/dhs-manage-appointments.umd.js").bufferedReader()
                .use { it.readText() }
            jsEngine.loadScript(jsLibText, libraryContextName)


            // Register our native functions with the JSEngine
            JSSetup.registerMethods(
                jsEngine,
                JSDhsNativeFunctions(
                    jsEngine,
                    context,
                    remoteConfig,
                    libraryContextName
                )
            )

            // Register our Callback objects with the JSEngine
            JSSetup.registerMethods(jsEngine, AppointmentsCallbacks(this, session))

            // Finally invoke the JS init method.
             jsEngine.callMethod(
                 libraryContextName,
                 "init"
           )
            // Emitted only after init has been called, so subscribers never see INITIALIZED before
            // the library is set up.
            observableRx.onNext(JsStatus.INITIALIZED)
        }
    }

    init { setupJsEngine(context, remoteConfig) }
}
