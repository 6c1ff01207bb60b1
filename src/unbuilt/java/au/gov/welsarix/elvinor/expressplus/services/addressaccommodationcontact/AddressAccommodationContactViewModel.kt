/*
 * Runs the address, accommodation and contact flow inside a JS engine. Construction reads
 * partnerFirstName from saved state and launches engine setup in viewModelScope. Setup registers
 * native function sets, loads the bundled UMD script from assets and calls its init. It then
 * builds the global observable and completes a deferred that getGlobalObservable callers suspend
 * on. updateState records the latest distinct state name in stateName, and both back handlers
 * clear it.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import au.gov.welsarix.elvinor.expressplus.libs.jscore.AbstractJsEngineViewModel
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JSCommonFunctions
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JSDhsNativeFunctions
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JSGlobalFunctions
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JSSetup
import au.gov.welsarix.elvinor.expressplus.libs.jscore.helpers.JSRemoteService
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class AddressAccommodationContactViewModel(
    application: Application,
    jsRemoteService: JSRemoteService,
    val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    state: SavedStateHandle,
) : AbstractJsEngineViewModel(application, state, "dhs-address-accommodation-contact-details") {

    /**
     * Completed at the end of setup, so getGlobalObservable callers suspend until the script's
     * init has run.
     */
    private val globalObservableDeferred = CompletableDeferred<AddressAccommodationContactGlobalObservable>()

    /**
     * A missing key throws here, so the view model cannot be built without the partner's first
     * name.
     */
    val partnerFirstName: String =
        state.get<String>("partnerFirstNameKey") ?: throw RuntimeException("Failed to find partnerName argument")
    /**
     * Every id listed here is unobserved in onCleared.
     */
    private val observedIds: ArrayList<String> = ArrayList()
    /**
     * Assigned only inside the setup callback; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var globalObservable: AddressAccommodationContactGlobalObservable
    /**
     * Kept apart from stateName, so clearing stateName on back leaves the duplicate check in
     * updateState unchanged.
     */
    private var lastState: State? = null
    var stateName: String = ""
        private set

    init {
        viewModelScope.launch {

            setupJsEngine(application, jsRemoteService)
            DhsLogger.tag("AddressAccommContactVM").debug("setupJsEngine")
        }
    }

    override fun didSelectBackCallMethod() {
        // lastState is not reset here. If the same state is reported again, updateState skips it
        // and stateName stays empty until a different state arrives.
        stateName = ""
        super.didSelectBackCallMethod()
    }

    override fun didSelectBackDispatchAction() {
        stateName = ""
        super.didSelectBackDispatchAction()
    }

    suspend fun getGlobalObservable(): AddressAccommodationContactGlobalObservable {
        return globalObservableDeferred.await()
    }

    private fun setupJsEngine(application: Application, jsRemoteService: JSRemoteService) {
        this.initialiseJsEngine {
            DhsLogger.tag("AddressAccommContactVM").debug("initialiseJsEngine")
            // Global functions are registered before the script is loaded and the other sets after
            // it, but all of them before init is called.
            JSSetup.registerMethods(jsEngine, JSGlobalFunctions(jsEngine))

            // Load the script file:
            val jsText: String = application.assets
                .open("jssrc_aac/dist/dhs-address-accommodation-contact-details.umd.js")
                .bufferedReader()
                .use { it.readText() }
            jsEngine.loadScript(jsText, contextName)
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
            JSSetup.registerMethods(
                jsEngine,
                JSCommonFunctions(contextName, application, jsEngine, jsRemoteService, session)
            )
            JSSetup.registerMethods(jsEngine, AddressAccommodationContactCallbacks(this))
            // init runs only after every native set is registered, so the script can call any of
            // them from init.
            jsEngine.callMethod(contextName, "init")
            // Built after init, so the observable never exists for a script that has not been
            // initialised.
            globalObservable = AddressAccommodationContactGlobalObservable(this@AddressAccommodationContactViewModel)
            globalObservableDeferred.complete(globalObservable)
        }
    }

    fun updateState(newState: State?) {
        // Null and repeats are ignored: reporting the same state twice in a row logs and updates
        // only once.
        if (newState != null && newState != lastState) {
            DhsLogger.tag("AddressAccommContactVM").debug("stateChanged('${newState.name}')")
            lastState = newState
            stateName = newState.name
        }
    }

    override fun onCleared() {
        // Spread into unobserve's vararg; an empty list passes no ids.
        unobserve(*observedIds.toTypedArray())
        super.onCleared()
    }

    companion object
}
