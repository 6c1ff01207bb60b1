/*
 * Collects appointment summary data pushed from a JS engine and tells the view model when it is
 * complete. On ON_CREATE it registers three global observers: the summary response, the current
 * appointments list and an RFC error flag. It then zips two single subjects, so DATA_RECEIVED goes
 * out on the status subject only after both have fired. The response is saved to the repository
 * and kept as lastValue, which each AppointmentData reads through a lambda. After DATA_RECEIVED
 * the observer ids are unobserved and the disposables disposed.
 */
package au.gov.welsarix.appointments.landingpage

import android.content.Context
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

import au.gov.welsarix.jscore.AbstractJsEngineObservable
import au.gov.welsarix.jscore.model.Session

import bridge.observer.JsObservable

import shared.app.core.appointments.ErrorReporter
import shared.app.core.appointments.data.Repository
import shared.app.core.appointments.model.AppointmentData
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.SingleSubject
import io.reactivex.subjects.Subject

class AppointmentsLandingPageObservable(viewModel: AppointmentsLandingPageViewModel,
                                        private val context: Context,
                                        private val session: Session,
                                        private val statusSubject: Subject<AppointmentsLandingPageViewModel.JsStatus>,
                                        private val repository: Repository)
    : AbstractJsEngineObservable(viewModel), JsObservable {

    private val landingViewModel: AppointmentsLandingPageViewModel = viewModel

    /**
     * Ids returned by globalObserve. clearSubscriptions uses them to unobserve and then empties
     * the list.
     */
    val observableIds: ArrayList<String> = ArrayList()
    private val disposables = CompositeDisposable()
    /**
     * A SingleSubject keeps only its first onSuccess. Repeated callbacks, or an error flag after
     * the data, cannot emit again.
     */
    private val firstLoadSubject = SingleSubject.create<Boolean>()
    private val secondLoadSubject = SingleSubject.create<Boolean>()
    /**
     * Begins as GONE through init. It becomes VISIBLE only when a non-empty list arrives and goes
     * back to GONE on an RFC error.
     */
    private val mutableVisibility = MutableLiveData<Int>()
    val visibility: LiveData<Int> = mutableVisibility

    private var currentAppointments: List<AppointmentData>? = null
    private var lastValue = ""
    var receivedRfcError: Boolean = false

    init {
        mutableVisibility.postValue(View.GONE)
    }

    private fun clearSubscriptions() {
        if (observableIds.isNotEmpty()) {
            landingViewModel.unobserve(*observableIds.toTypedArray())
            observableIds.clear()
        }
        // After dispose, any disposable added to this container is disposed at once, so a second
        // onCreate would not produce a working zip.
        disposables.dispose()
    }

    private fun registerGlobalObservers(): List<String> {
        return listOf(globalObserve("summary.response") { value: String? -> updateLastValue(value) },
                globalObserve("summary.currentAppointments") { value: List<Map<String, Any>>? -> handleCurrentAppointments(value) },
                globalObserve("summary.receivedRfcError") { result: Boolean? ->
                    if (result == true) {
                        // The flag is set before the subjects fire, so it already reads true when
                        // the fragment handles DATA_RECEIVED.
                        receivedRfcError = true
                        secondLoadSubject.onSuccess(true)
                        // Both subjects are completed so the zip emits and loading ends even
                        // without a response or a list.
                        firstLoadSubject.onSuccess(true)
                        mutableVisibility.postValue(View.GONE)
                    }
                })
    }

    private fun handleCurrentAppointments(value: List<Map<String, Any>>?) {
        Logger.tag(TAG).log("handleJavaScriptCallbackForCurrentAppointments: " + (value?.size ?: "null"))
        if (value != null) {
            // The lambda reads the field on each call, so items see a response that arrives after
            // the list.
            val data: List<AppointmentData> = value.map { AppointmentData(it, context, session) { lastValue } }
            // An empty list leaves visibility GONE and currentAppointments null, but still
            // completes secondLoadSubject. A null list does nothing and keeps the zip waiting.
            if (data.isNotEmpty()) {
                mutableVisibility.postValue(View.VISIBLE)
                currentAppointments = data
            }
            secondLoadSubject.onSuccess(true)
        }
    }

    fun observeLifecycle(lifecycleOwner: LifecycleOwner) {
        // If the owner is already past CREATED, the lifecycle replays ON_CREATE to this observer
        // as it is added.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        observableIds.addAll(registerGlobalObservers())
        // Data counts as received once both the summary response and the appointments have arrived
        disposables.add(Single
                .zip(firstLoadSubject, secondLoadSubject,
                        BiFunction<Boolean, Boolean, Unit> { _, _ -> Logger.tag(TAG).log("Observables fired") })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            statusSubject.onNext(AppointmentsLandingPageViewModel.JsStatus.DATA_RECEIVED)
                            // Runs after the single zip emission. The JS observers and this
                            // instance's disposables are released together.
                            clearSubscriptions()
                        },
                        { ErrorReporter.report(it, TAG) }
                ))
    }

    private fun updateLastValue(value: String?) {
        // A null response is ignored and firstLoadSubject stays pending.
        if (value != null) {
            lastValue = value
            repository.saveResponse(value)
            firstLoadSubject.onSuccess(true)
        }
    }

    /**
     * Stays null until a non-empty list has been received.
     */
    fun getCurrentAppointments(): List<AppointmentData>? = currentAppointments
}
