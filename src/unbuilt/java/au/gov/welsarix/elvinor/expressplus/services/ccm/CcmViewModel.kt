/*
 * Hosts a JavaScript engine for this screen: it loads a bundled script, registers several native
 * function sets into it, calls the script's `init`, and only then publishes a
 * `CcmGlobalObservable` through `observable`. Requests from the UI to resume a claim, book an
 * appointment or upload a document are posted as sticky events. Results come back through the
 * `handle…Result` methods, which invoke the callback saved by the matching request. The `state`
 * phase name is used as a prefix for script property names.
 */
package au.gov.welsarix.elvinor.expressplus.services.ccm

import android.app.Application
import android.content.Context
import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import au.gov.welsarix.elvinor.expressplus.libs.database.repositories.DatabaseRepository
import au.gov.welsarix.elvinor.expressplus.libs.database.repositories.DatabaseRepositoryProvider
import au.gov.welsarix.elvinor.expressplus.libs.jscore.AbstractJsEngineViewModel
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JSCommonFunctions
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JSDhsNativeFunctions
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JSGlobalFunctions
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JSSetup
import au.gov.welsarix.elvinor.expressplus.libs.jscore.helpers.JSRemoteService
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.services.ChannelService
import au.gov.welsarix.elvinor.expressplus.services.ccm.events.BookAppointmentEvent
import au.gov.welsarix.elvinor.expressplus.services.ccm.events.ResumeClaimEvent
import au.gov.welsarix.elvinor.expressplus.services.ccm.events.UploadDocumentEvent
import au.gov.welsarix.elvinor.expressplus.services.ccm.model.CcmModel
import channel.Channel2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mapper.CcmModelMapper
import rx.composite.DisposableGroup
import java.util.concurrent.atomic.AtomicBoolean

class CcmViewModel(
    application: Application,
    jsRemoteService:JSRemoteService,
    private val channelSwitchService: ChannelService,
    val mainDispatcher:CoroutineDispatcher,
    private val ioDispatcher:CoroutineDispatcher,
    state: SavedStateHandle
):
    AbstractJsEngineViewModel(application,state,
    "dhs-circumstance-change-monitor", "CcmDurationMI"
)
    {

    /**
     * Read from the saved state under "CLAIM_ID"; it is null when that key was never set.
     */
    val claimId = state.get<String>("CLAIM_ID")
    /**
     * Stays null until `setupJs` has loaded the script and run `init`, so observers can treat null
     * as "engine not ready yet".
     */
    private val observableState: MutableLiveData<CcmGlobalObservable?> = MutableLiveData(null)
    val observable: LiveData<CcmGlobalObservable?> = observableState
    private val observedKeys = ArrayList<String>()
    /**
     * Filled asynchronously by the coroutine in `init`, so it is null until that coroutine has
     * run.
     */
    private var repository: DatabaseRepository? = null
    /**
     * Starts as INITIALISING and only `updateState` changes it, because the setter is private.
     */
    var state: State = State.INITIALISING
        private set
    /**
     * Each callback holds only the latest request: a second upload or booking made before a result
     * arrives replaces the first callback, so the earlier one is never invoked.
     */
    private var uploadCallback: ((Boolean) -> Unit)? = null
    private var bookAppointmentCallback: ((Boolean) -> Unit)? = null
    private val disposables = DisposableGroup()
    private val modelMapper: CcmModelMapper = CcmModelMapper()
    val busyFlag = AtomicBoolean(false)
    var resumable = true


    init {
        // Both the script setup and the repository lookup run in `viewModelScope`, so both are
        // cancelled if the view model is cleared before they finish.
        setupJsEngine(application, jsRemoteService)
        DhsLogger.tag("CcmViewModel").d("setupJsEngine")
        viewModelScope.launch {
            repository = DatabaseRepositoryProvider.getRepository()
        }
    }

        fun setupJsEngine(context: Context, jsRemoteService:JSRemoteService) {
            initialiseJsEngine {
                DhsLogger.tag("CcmViewModel").d("initialiseJsEngine")
                setupJs(context, jsRemoteService)
            }
        }

        /**
         * Always logs the new and current state names, but assigns only when they differ, so
         * passing the current state just logs.
         */
        fun updateState(newState: State) {
                DhsLogger.tag("CcmViewModel")
                    .d("stateChanged newState:${newState.name} currentState:${state.name}")
                if (newState != state) {
                    state = newState
                }
            }

    /**
     * For example, with state INITIALISING and property "title" the result is
     * "INITIALISING.title".
     */
    fun jsProperty(property: String): String {
        return "${state.name}.$property"
    }

    /**
     * Maps the session's remote config again on every call, so the result reflects the config at
     * the time of the call.
     */
    fun getCcmModel():CcmModel{
        return modelMapper.map(session.remoteConfig)
    }

    fun isCovidMessageHidden(): Boolean {
        return session.remoteConfig.getBoolean("ccm-covid-msg.hide")
    }

    fun resumeClaimOnline() {
        DhsLogger.tag("CcmViewModel").d("resumeClaimOnline")
        // Sticky posting keeps the event available to a receiver that subscribes after it was
        // posted.
        ResumeClaimEvent(getCcmModel().getResumeTarget()).postSticky()

    }

    fun handleBookAppointmentResult(result: Boolean) {
        DhsLogger.tag("CcmViewModel").d("handleBookAppointmentResult: $result")
        // If `bookAppointment` was never called, the callback is null and the result is only
        // logged.
        bookAppointmentCallback?.invoke(result)
    }

    fun handleUploadDocumentResult(result: Boolean) {
        DhsLogger.tag("CcmViewModel").d("handleUploadDocumentResult: $result")
        uploadCallback?.invoke(result)
    }

    fun redirectUserToOnline(context: Context, target: String) {
        DhsLogger.tag("CcmViewModel").d("redirectUserToOnline: $target")
        // The channel switch is launched in `viewModelScope`, so it is cancelled if the view model
        // is cleared first.
        val channelIntent = Channel2(session, target)
        viewModelScope.launch { channelSwitchService.switchChannel(context, viewModelScope, channelIntent) }
    }


    fun bookAppointment(claimId: String, @MainThread callback: ((Boolean) -> Unit)) {
        DhsLogger.tag("CcmViewModel").d("bookAppointment: $claimId")
        bookAppointmentCallback = callback
        BookAppointmentEvent(claimId).postSticky()
    }

    fun launchDls(
        taskGuid: String,
        claimGuid: String,
        description: String,
        type: String,
        @MainThread callback: ((Boolean) -> Unit)
    ) {
        DhsLogger.tag("CcmViewModel").d("launchDls: " +
                "taskGuid$taskGuid claimGuid:$claimGuid description:$description type:$type")
        uploadCallback = callback
        UploadDocumentEvent(taskGuid, claimGuid, description, type).postSticky()
    }


    /**
     * Reads the whole bundled script into one string on `ioDispatcher`, keeping asset I/O off the
     * caller's thread.
     */
    suspend fun loadJavaScriptSource(context: Context): String = withContext(ioDispatcher) {

        context.assets.open("jssrc_ccm/dist/dhs-circumstance-change-monitor.umd.js")
            .bufferedReader()
            .use { it.readText() }

    }

    /**
     * The order matters here. Global functions are registered before the script loads. The other
     * native sets are registered after it loads, and all of them exist before `init` runs. The
     * observable is published last.
     */
    private fun setupJs(context: Context, jsRemoteService: JSRemoteService){
        viewModelScope.launch {
            JSSetup.registerMethods(
                jsEngine,
                JSGlobalFunctions(
                    jsEngine
                ))
            val javascriptSource =loadJavaScriptSource(context)
            jsEngine.loadScript(javascriptSource, contextName)
            JSSetup.registerMethods(
                jsEngine,
                JSDhsNativeFunctions(
                    jsEngine,
                    context,
                    jsRemoteService,
                    session,
                    contextName,
                    viewModelScope,
                    mainDispatcher,
                    ioDispatcher
                )
            )
            JSSetup.registerMethods(
                jsEngine,
                JSCommonFunctions(
                    contextName,
                    context,
                    jsEngine,
                    jsRemoteService,
                    session
                )
            )
            JSSetup.registerMethods(
                jsEngine,
                CcmCallbacks(
                    this@CcmViewModel
                )
            )

            // Calls the script's `init`, after every native set it may call has been registered.
            jsEngine.callMethod(contextName, "init")
            val observable=CcmGlobalObservable(this@CcmViewModel)
            // `postValue` hands the value to the main thread, because this coroutine is not
            // guaranteed to run there.
            observableState.postValue(observable)

        }

    }

    override fun onCleared() {
        DhsLogger.tag("CcmViewModel").d("onCleared")
        // Keys are unobserved before `super.onCleared()`, and the disposables are disposed after
        // it.
        unobserve(*observedKeys.toTypedArray())
        super.onCleared()
        disposables.dispose()
    }

    companion object

}
