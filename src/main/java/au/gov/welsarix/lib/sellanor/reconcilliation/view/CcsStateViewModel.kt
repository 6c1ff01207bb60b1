/*
 * Holds the loading and state values that the script writes through two bound properties, and
 * exposes a data-bound loading flag. Loading values pass through a subject and a 150 ms debounce
 * before setLoading stores them and notifies observers. State names are parsed on the main
 * dispatcher; a new state is stored, loading is re-notified, and a TransitionToViewEvent is
 * posted. Loading always reads false while the state is INITIALISING. Call onDestroy to end the
 * debounce subscription.
 */
package au.gov.welsarix.lib.sellanor.reconcilliation.view

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.lib.sellanor.reconcilliation.State
import au.gov.welsarix.lib.sellanor.reconcilliation.event.TransitionToViewEvent
import au.gov.welsarix.jscore.annotations.JsBinding
import app.common.core.childcare.subsidy.BR
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CcsStateViewModel : BaseObservable() {

    private var loadingFlag: Boolean = false
    private var state: State? = null

    private val disposables = CompositeDisposable()

    private val progressSubject = BehaviorSubject.create<Boolean>()
    @Bindable
    fun getLoading(): Boolean {
        // Hides loading during INITIALISING, so a true loadingFlag in that state still gives
        // false.
        return loadingFlag && state != State.INITIALISING
    }

    init {
        // Script loading values pass through progressSubject and debounce before reaching setLoading; the
        // subscription ends in onDestroy.
        disposables.add(
            progressSubject
                .debounce(150L, TimeUnit.MILLISECONDS)
                .subscribe { it -> setLoading(it) }
        )
    }


    fun onDestroy() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    fun setLoading(value: Boolean) {
        // Returns early on an unchanged value, so observers are notified only on a real change.
        if (value == loadingFlag) {
            return
        }
        loadingFlag = value
        notifyPropertyChanged(BR.loading)
    }


    @JsBinding(context = "dhs-child-care-subsidy-reconciliation", spec = "isLoading")
    var jsIsLoading: Boolean? = false
        set(value) {
            field = value
            // A null is stored but not passed on, so the last debounced value stays in place.
            if (value != null) {
                progressSubject.onNext(value)
            }
        }


    private fun setState(value: State?) {
        if (value != null && value != state) {
            state = value
            // Loading is notified again here because getLoading depends on state as well as
            // loadingFlag.
            notifyPropertyChanged(BR.loading)
            TransitionToViewEvent(value).post()
        }
    }


    @JsBinding(context = "dhs-child-care-subsidy-reconciliation", spec = "state")
    var jsState: String? = ""
        set(value) {
            // A null leaves the field as it was. Any other value must match a State name exactly,
            // or valueOf throws inside the coroutine.
            value?.let {
                field = value
                // setState runs later on the main dispatcher, so a read straight after assignment
                // may still see the old state.
                GlobalScope.launch(Dispatchers.Main) {
                    setState(State.valueOf(value))
                }
            }
        }
}
