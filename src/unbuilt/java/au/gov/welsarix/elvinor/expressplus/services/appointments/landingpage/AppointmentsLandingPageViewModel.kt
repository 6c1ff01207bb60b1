/*
 * Owns the JS engine for the appointments context. At construction it loads the bundled script,
 * registers global, native and appointment callback functions, calls the script's init and reports
 * INITIALIZED on the status subject. The view calls createObservable with an Activity before
 * observing. The created observable later pushes DATA_RECEIVED onto the same subject, which
 * callers read through getStatusObservable.
 */
package au.gov.welsarix.elvinor.expressplus.services.appointments.landingpage

import android.app.Activity
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import au.gov.welsarix.elvinor.expressplus.libs.jscore.AbstractJsEngineViewModel
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JSDhsNativeFunctions
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JSGlobalFunctions
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JSSetup
import au.gov.welsarix.elvinor.expressplus.libs.jscore.helpers.JSRemoteService
import au.gov.welsarix.elvinor.expressplus.services.appointments.AppointmentsCallbacks
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.Subject
import io.reactivex.rxjava3.subjects.a_2
import kotlinx.coroutines.CoroutineDispatcher

class AppointmentsLandingPageViewModel(
    application: Application,
    jsRemoteService: JSRemoteService,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    state: SavedStateHandle
) : AbstractJsEngineViewModel(application, state, JS_CONTEXT_NAME) {

    /**
     * Reading this before createObservable throws UninitializedPropertyAccessException.
     */
    lateinit var viewObservable: AppointmentsLandingPageObservable

    private val rfcRepository = AppointmentsRfcStore()
    /**
     * Shared with the observable, so engine start-up and data arrival report through one stream.
     */
    private val observableRx: Subject<JsStatus> = a_2.Z()
    private val observableIds: ArrayList<String> = ArrayList()

    companion object {
        private const val JS_CONTEXT_NAME = "dhs-manage-appointments"
    }

    enum class JsStatus {
        INITIALIZED, DATA_RECEIVED
    }

    init {
        setupJsEngine(application, jsRemoteService)
    }

    fun createObservable(application: Activity) {
        viewObservable = AppointmentsLandingPageObservable(
            this, application, session, observableRx, rfcRepository
        )
    }

    fun getStatusObservable(): Observable<JsStatus> {
        // hide() exposes the subject only as an Observable, so callers cannot push statuses
        // themselves.
        return observableRx.hide()
    }

    private fun setupJsEngine(application: Application, jsRemoteService: JSRemoteService) {
        initialiseJsEngine {
            // Global functions are registered before the script loads, and native functions and
            // callbacks after it. init runs only once all three sets are registered.
            JSSetup.registerMethods(jsEngine, JSGlobalFunctions(jsEngine))
            jsEngine.loadScript(
                application.assets.open("jssrc_apt/dist/$JS_CONTEXT_NAME.umd.js").bufferedReader()
                    .use { it.readText() },
                contextName
            )
            JSSetup.registerMethods(
                jsEngine,
                JSDhsNativeFunctions(
                    jsEngine,
                    application,
                    jsRemoteService,
                    session,
                    contextName,
                    viewModelScope,
                    mainDispatcher,
                    ioDispatcher
                )
            )
            JSSetup.registerMethods(jsEngine, AppointmentsCallbacks(this, session))
            jsEngine.callMethod(contextName, "init")
            // Sent inside the initialiseJsEngine block, right after the script's init call
            // returns.
            observableRx.onNext(JsStatus.INITIALIZED)
        }
    }

    override fun onCleared() {
        // Disposes the store's pending subscription for the database repository before the base
        // class cleans up.
        rfcRepository.dispose()
        unobserve(*observableIds.toTypedArray())

        super.onCleared()
    }
}
