/*
 * Mirrors two global engine values into LiveData: the state string becomes a State enum, and the
 * loading flag passes through a BehaviorSubject that feeds the busy LiveData. The subject
 * subscription is made on ON_CREATE and disposed on ON_DESTROY, alongside the base class's
 * observation bookkeeping.
 */
package au.gov.welsarix.immunisation.viewobservables

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import au.gov.welsarix.immunisation.State
import au.gov.welsarix.immunisation.viewmodels.ImmunisationViewModel
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The view observable for the global state and loading flag
 */
class ImmunisationViewObservable(viewModel: ImmunisationViewModel) : AbstractImmunisationViewObservable(viewModel) {
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    private val busySubject = BehaviorSubject.create<Boolean>()
    private val mutableBusy = MutableLiveData<Boolean>()
    val busy: LiveData<Boolean> = mutableBusy

    private val mutableState = MutableLiveData<State>()
    val state: LiveData<State> = mutableState

    override fun getObservableIds() = listOf(
        globalObserve("state") { k: String? ->
            k?.let {
                Logger.tag(TAG).log("state = $it")
                // LiveData.value may only be set on the main thread, hence the launch, and
                // State.valueOf throws if the string names no State constant.
                GlobalScope.launch(Dispatchers.Main) {
                    mutableState.value = State.valueOf(it)
                }}},
        globalObserve<Boolean>("isLoading") {
            it?.let {
                Logger.tag(TAG).log("isLoading = $it")
                // Loading counts as busy only outside INITIAL, so loading true while the state is
                // INITIAL emits false.
                busySubject.onNext(it && (state.value!=State.INITIAL))
            }}
    )

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun listenForBusy()
    {
        // postValue lets the subject emit from any thread, and hide keeps subscribers from
        // reaching the subject itself.
        disposables.add(busySubject.hide().subscribe { b -> mutableBusy.postValue(b) })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun stopListeningForBusy()
    {
        disposables.clear()
    }
}
