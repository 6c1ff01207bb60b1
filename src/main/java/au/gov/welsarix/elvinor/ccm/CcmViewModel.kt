/*
 * Runs a bundled JavaScript library for the circumstance-change screens and connects it to native
 * Android screens. Constructing the view model starts the engine set-up and subscribes to the
 * database repository. Once the engine is ready, setupJs registers the native function sets, loads
 * the script from assets, calls the script's "init" and then publishes a CcmGlobalObservable
 * through observable. The upload and appointment flows store a callback and start an activity for
 * result, so the host activity must pass each result back with the matching request code. Every
 * RxJava subscription goes into one CompositeDisposable, which is disposed in onCleared.
 */
package au.gov.welsarix.elvinor.ccm

import android.app.Activity
import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import au.gov.welsarix.appointments.AppointmentsActivity
import au.gov.welsarix.elvinor.uploaddocuments.activities.UploadDocumentsActivity
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.ParcelableProfile
import au.gov.welsarix.jscore.AbstractJsEngineViewModel
import au.gov.welsarix.jscore.JSCommonFunctions
import au.gov.welsarix.jscore.JSDhsNativeFunctions
import au.gov.welsarix.jscore.JSGlobalFunctions
import au.gov.welsarix.jscore.JSSetup
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.widget.markwon.showUrlConfirm
import io.reactivex.functions.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import au.gov.welsarix.elvinor.expressplus.libs.database.repositories.DatabaseRepositoryProvider
import au.gov.welsarix.elvinor.expressplus.libs.database.repositories.DhsDatabaseRepository
import io.reactivex.disposables.CompositeDisposable
import shared.core.base.ui.module.StringIds
import shared.core.base.ui.module.config.RemoteConfigModel
import shared.core.base.ui.module.links.UrlBuilder
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

/**
 * Serves as the engine's library context name and as the asset file name, so the script is read
 * from jssrc/dist/dhs-circumstance-change-monitor.umd.js.
 */
private const val JS_CONTEXT_NAME = "dhs-circumstance-change-monitor"
private const val libraryDisplayName = "CcmDurationMI"
/**
 * Request codes for startActivityForResult. The host activity compares the returned code with
 * these two distinct values to choose between onBookAppointmentResult and onUploadDocumentResult.
 */
const val APPOINTMENT_BOOKING_REQUEST = 29130
const val START_DLS_REQUEST = 29131

class CcmViewModel(activity: Activity, context: Context, session: Session, profile: ParcelableProfile, claimId: String?) :
    AbstractJsEngineViewModel(JS_CONTEXT_NAME, libraryDisplayName) {

    private val activity = activity
    private val context = context
    val session = session
    val claimId = claimId

    /**
     * Stays null until setupJs has finished. A non-null value tells observers that the script has
     * been initialised and the bridge can be used.
     */
    private val observableData = MutableLiveData<CcmGlobalObservable?>(null)
    val observable: LiveData<CcmGlobalObservable?> = observableData
    /**
     * Set asynchronously by the subscription in init. While it is null, bookAppointment starts no
     * activity.
     */
    private var repository: DhsDatabaseRepository? = null

    private val observedKeys = arrayListOf<String>()

    /**
     * Changed only through setState. jsProperty uses its name to qualify script property names.
     */
    var state = State.INITIALISING
        private set

    /**
     * Only the latest callback is kept, so a second booking made before a result arrives replaces
     * the first callback.
     */
    private var bookAppointmentCallback: ((Boolean) -> Unit)? = null

    /** Set once the video chat booking's calendar screen has asked for the appointments to be read again. */
    val busyFlag = AtomicBoolean(false)
    /** Whether the booked video chat can still be added to the calendar. */
    var resumable = true
    private var uploadDocumentCallback: ((Boolean) -> Unit)? = null


    private val disposables = CompositeDisposable()
    private val urlBuilder = UrlBuilder()

    /**
     * Parsed again from session.remoteConfig on every read, so it follows the session's current
     * config.
     */
    val remoteConfigModel: RemoteConfigModel
        get() = urlBuilder.parseRemoteConfig(session.remoteConfig)


    init {
        setupJsEngine(context)
        Logger.tag("CcmViewModel").debug("setupJsEngine")
        // Adding the subscription to disposables ends it in onCleared. Only a success handler is
        // supplied.
        disposables.add(DatabaseRepositoryProvider.getRepositoryObservable().subscribe({
            repository = it
        }))
    }


    /**
     * Builds the name from the current state. For example, in state CLAIM_DETAILS the property
     * "title" becomes "CLAIM_DETAILS.title".
     */
    fun jsProperty(property: String): String {
        return "${state.name}.${property}"
    }

    override fun onCleared() {
        Logger.tag("CcmViewModel").debug("onCleared")
        // Stops observing the keys before the base class clears up, then disposes the Rx
        // subscriptions.
        unobserve(*observedKeys.toTypedArray())
        super.onCleared()
        disposables.dispose()
    }

    internal fun setState(newState: State) {
        Logger.tag("CcmViewModel").debug("stateChanged newState:" + newState.name + " currentState:" + state.name)
        // Asking for the current state again only logs the request and changes nothing.
        if (newState == state) {
            return
        }
        state = newState
    }


    /************************** Resume claim **************************/

    fun openResumeClaimPage(claimId: String) {
        Logger.tag("CcmViewModel").debug("redirectUserToOnline: " + claimId)
        disposables.add(
            this.urlBuilder.resumeClaimUrl(session.baseUrl, this.remoteConfigModel.resumeClaimPath(), claimId)
                .subscribe({
                    Logger.tag("CcmViewModel").debug("ResumeClaimEvent: " + it)
                    // A null URL shows nothing. Otherwise the user confirms before the URL is
                    // opened.
                    if (null != it) showUrlConfirm(StringIds.openUrlConfirmation, it, context)
                }, LogResumeUrlError)

        )

    }


    /************************** Onlines **************************/

    fun openOnlinesPage(target: String) {
        Logger.tag("CcmViewModel").debug("redirectUserToOnline: " + target)
        disposables.add(
            urlBuilder.onlineUrl(session.baseUrl, target).subscribe({
                if (null != it) showUrlConfirm(StringIds.openUrlConfirmation, it, context)
            }, LogOnlinesUrlError)
        )
    }


    /************************** Upload Documents **************************/

    fun launchUploadDocuments(taskGuid: String, claimGuid: String, description: String, type: String, callback: (Boolean) -> Unit) {
        Logger.tag("CcmViewModel").debug(
            "launchDls: taskGuid" + taskGuid + " claimGuid:" + claimGuid +
                    " description:" + description + " type:" + type
        )

        // The callback is stored before the activity starts so that onUploadDocumentResult can
        // reach it. Each call overwrites the previous callback.
        uploadDocumentCallback = callback
        // taskGuid is passed as claimFamilyId and claimGuid as onBehalfOfGuid, and no alert
        // details are given.
        val intent = UploadDocumentsActivity
            .createIntent(
                context, session, alertDetails = null, claimFamilyId = taskGuid, onBehalfOfGuid = claimGuid,
                description = description, type = type
            )
        activity.startActivityForResult(intent, START_DLS_REQUEST)
    }

    fun onUploadDocumentResult(result: Boolean) {
        Logger.tag("CcmViewModel").debug("handleUploadDocumentResult: " + result)
        // If no upload has been started, the result is dropped. The callback is not cleared, so a
        // later result calls it again.
        uploadDocumentCallback?.invoke(result)
    }

    /************************** Book appointment **************************/

    fun bookAppointment(claimId: String, callback: (Boolean) -> Unit) {
        Logger.tag("CcmViewModel").debug("bookAppointment: " + claimId)
        bookAppointmentCallback = callback
        // When the repository has not arrived yet, nothing is launched and the callback is never
        // invoked.
        repository?.run {
            Logger.tag("CcmViewModel").debug("bookAppointment there is repo: " + claimId)
            try {
                // The stored appointments response is read and handed to AppointmentsActivity,
                // which starts only after the read succeeds.
                disposables.add(read("appointments_rfc_response")
                    .subscribe({
                        val intent = AppointmentsActivity.createIntent(context, session, "", claimId, it)
                        activity.startActivityForResult(intent, APPOINTMENT_BOOKING_REQUEST)
                    }, LogAppointmentsFetchError)
                )
            } catch (ex: Exception) {
                Logger.tag("CcmViewModel").error(ex, "onEvent: Failed to launch book appointment.")
            }
        }

    }

    fun onBookAppointmentResult(result: Boolean) {
        Logger.tag("CcmViewModel").debug("handleBookAppointmentResult: " + result)
        bookAppointmentCallback?.invoke(result)
    }

    /************************** Setup **************************/

    private fun setupJsEngine(context: Context) {
        // Assigned before the engine initialises because setupJs reads libraryContextName.
        libraryContextName = JS_CONTEXT_NAME
        initialiseJsEngine {
            Logger.tag("CcmViewModel").debug("initialiseJsEngine")
            setupJs(context)
        }
    }

    private fun setupJs(context: Context) {
        // Runs in viewModelScope, so clearing the view model cancels set-up that is still in
        // progress.
        viewModelScope.launch {
            // Order matters here: the global functions are registered before the script loads, the
            // native, common and CcmCallbacks functions after it, and "init" runs only once all of
            // them are in place.
            JSSetup.registerMethods(jsEngine, JSGlobalFunctions(jsEngine))
            jsEngine.loadScript(loadJavaScriptSource(context), libraryContextName)
            JSSetup.registerMethods(
                jsEngine,
                JSDhsNativeFunctions(jsEngine, context, session.remoteConfig, libraryContextName)
            )
            JSSetup.registerMethods(
                jsEngine,
                JSCommonFunctions(libraryContextName, context, jsEngine, session.remoteConfig)
            )
            JSSetup.registerMethods(jsEngine, CcmCallbacks(this@CcmViewModel))
            jsEngine.callMethod(libraryContextName, "init")
            val observableBridge = CcmGlobalObservable(this@CcmViewModel)
            // postValue hands the bridge to the main thread whichever dispatcher this coroutine is
            // running on.
            observableData.postValue(observableBridge)
        }
    }

    /**
     * Reads the whole asset into a String on the IO dispatcher. A missing asset throws from this
     * suspend call.
     */
    suspend fun loadJavaScriptSource(context: Context) = withContext(Dispatchers.IO) {
        context.assets.open("jssrc/dist/${JS_CONTEXT_NAME}.umd.js").bufferedReader().use {
            it.readText()
        }
    }


    /************************** Exception handling **************************/

    object LogAppointmentsFetchError : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            Logger.tag("CcmViewModel").error(
                it, "Database: Failed to retrieve value for '%s'", "appointments_rfc_response"
            )
        }
    }

    object LogResumeUrlError : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            Logger.tag("CcmViewModel").error(it, "Failed to get resume online URL")        }
    }

    object LogOnlinesUrlError : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            Logger.tag("CcmViewModel").error(it, "Failed to get onlines URL")        }
    }


}
