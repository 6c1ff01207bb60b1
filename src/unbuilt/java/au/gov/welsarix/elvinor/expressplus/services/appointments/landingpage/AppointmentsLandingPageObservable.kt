/*
 * Connects the appointments JavaScript context to the Android screen. onCreate registers three
 * global observers on the view model and zips two one-shot subjects. Once both the RFC response
 * and the appointments list have arrived, or an RFC error completes both, it sends DATA_RECEIVED
 * on the shared status subject and releases every observer. Each appointment map becomes an item
 * view model that reads the latest stored response when asked. Visibility starts GONE and turns
 * VISIBLE only for a non-empty list.
 */
package au.gov.welsarix.elvinor.expressplus.services.appointments.landingpage

import android.content.Context
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.model.AppointmentItemViewModel
import au.gov.welsarix.elvinor.expressplus.libs.jscore.AbstractJsEngineObservable
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.services.appointments.AppointmentErrorHandler
import au.gov.welsarix.elvinor.expressplus.services.appointments.landingpage.AppointmentsLandingPageViewModel.JsStatus
import rx.composite.DisposableGroup
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.SingleSubject
import io.reactivex.rxjava3.subjects.Subject
import mainthread.MainThreadSchedulers
import schedulers.WorkSchedulers

class AppointmentsLandingPageObservable(
    private val viewModel: AppointmentsLandingPageViewModel,
    private val context: Context,
    private val session: Session,
    private val observableRx: Subject<JsStatus>,
    private val repo: AppointmentsRfcStore
) : AbstractJsEngineObservable(viewModel), DefaultLifecycleObserver {

    /**
     * Set true only on the RFC-error path; a successful list never sets it.
     */
    var appointmentsLoaded = false
    /**
     * Stays null until a non-empty list arrives, and an empty list leaves the earlier value in
     * place.
     */
    var appointments: List<AppointmentItemViewModel>? = null
        private set

    /**
     * Holds the ids returned by globalObserve so releaseObservers can unobserve them. The list is
     * cleared after use, so a later release skips unobserving.
     */
    private val observableIds = arrayListOf<String>()
    private val disposables = DisposableGroup()
    /**
     * One-shot signals that feed the zip in onCreate. A SingleSubject keeps only its first value,
     * so repeated callbacks, or the error path calling onSuccess again, have no further effect.
     */
    private val responseSaved = SingleSubject.create<Boolean>()
    private val appointmentsReceived = SingleSubject.create<Boolean>()

    private val visibilityLiveData = MutableLiveData<Int>()
    val visibility: LiveData<Int> = visibilityLiveData

    init {
        // Starts hidden so the list shows only after a non-empty result.
        visibilityLiveData.postValue(View.GONE)
    }

    private var rfcResponse: String = ""

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Registers the JS subscriptions as part of the lifecycle; onDestroy or the first data
        // arrival removes them.
        observableIds.addAll(getObservableIds())

        // Emits once both the saved RFC response and the appointments have arrived
        val observer: Single<Unit> = Single.zip(
            responseSaved,
            appointmentsReceived
        ) { rfcResponseSaved: Boolean?, appointmentsReceived: Boolean? ->
            logObservablesFired(rfcResponseSaved, appointmentsReceived)
        }
            .subscribeOn(WorkSchedulers.getSingleScheduler())
            .observeOn(MainThreadSchedulers.mainThread())

        // The zip can deliver only once, and onDataReceived then disposes this same subscription
        // through releaseObservers.
        disposables.add(observer.subscribe({ onDataReceived(it) }, Consumer { logError(it) }))
    }

    private fun onDataReceived(ignored: Unit?) {
        observableRx.onNext(JsStatus.DATA_RECEIVED)
        // After this, later JS updates to the summary values no longer reach this object.
        // onDestroy calls it again, which then only disposes the already disposed group.
        releaseObservers()
    }

    private fun logObservablesFired(
        rfcResponseSaved: Boolean?,
        appointmentsReceived: Boolean?
    ) {
        DhsLogger.withTag(TAG).log("Observables fired")
    }

    private fun logError(it: Throwable) {
        AppointmentErrorHandler.handleError(it, TAG)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        releaseObservers()
    }

    fun releaseObservers() {
        if (observableIds.isNotEmpty()) {
            viewModel.unobserve(*observableIds.toTypedArray())
            observableIds.clear()
        }
        disposables.dispose()
    }

    fun observeLifecycle(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    fun getObservableIds(): List<String> =
        listOf(
            globalObserve("summary.response") { rfcResponse: String? ->
                storeRfcResponse(rfcResponse)
            },
            globalObserve("summary.currentAppointments") { appointments: List<Map<String, Any>>? ->
                handleJavaScriptCallbackForCurrentAppointments(appointments)
            },
            globalObserve("summary.receivedRfcError") { isRfcError: Boolean? ->
                if (isRfcError == true) {
                    appointmentsLoaded = true
                    appointmentsReceived.onSuccess(true)
                    responseSaved.onSuccess(true)
                    visibilityLiveData.postValue(View.GONE)
                }
            }
        )

    private fun storeRfcResponse(rfcResponse: String?) {
        // A null response is ignored and does not complete responseSaved, so the zip keeps
        // waiting.
        if (rfcResponse != null) {
            this.rfcResponse = rfcResponse
            repo.saveRfcResponse(rfcResponse)
            responseSaved.onSuccess(true)
        }
    }

    private fun handleJavaScriptCallbackForCurrentAppointments(appointments: List<Map<String, Any>>?) {
        DhsLogger.withTag(TAG)
            .log("handleJavaScriptCallbackForCurrentAppointments: " + (appointments?.size?.toString() ?: "null"))
        // A null list completes nothing, so DATA_RECEIVED waits for a later non-null list or an
        // RFC error.
        if (appointments != null) {
            val data = appointments.map {
                // Each item gets a lambda that reads rfcResponse when called, so it sees the
                // newest stored response rather than the value at mapping time.
                AppointmentItemViewModel(
                    it,
                    context,
                    session
                ) { rfcResponse }
            }

            // An empty list still completes appointmentsReceived but keeps the section hidden. For
            // example, 0 maps leave it GONE, yet DATA_RECEIVED still fires once the response is
            // saved.
            if (data.isNotEmpty()) {
                visibilityLiveData.postValue(View.VISIBLE)
                this.appointments = data
            }

            appointmentsReceived.onSuccess(true)
        }
    }
}
