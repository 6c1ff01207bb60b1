/*
 * Base class that ties JS engine observations to an Android lifecycle. observeLifecycle must be
 * called first so that the annotated handlers run. On ON_CREATE it stores the ids that the
 * subclass registers through getObservableIds. On ON_DESTROY it hands those ids back to the view
 * model to unobserve, then forgets them.
 */
package au.gov.welsarix.frd.viewobservables

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import au.gov.welsarix.elvinor.expressplus.services.frd.FutureReportingDatesViewModel
import au.gov.welsarix.jscore.AbstractJsEngineObservable
import bridge.observer.JsObservable

abstract class AbstractFutureReportingDatesViewObservable(open val viewModel: FutureReportingDatesViewModel) :
    AbstractJsEngineObservable(viewModel), JsObservable {

    private val observableIds = mutableListOf<String>()

    fun observeLifecycle(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    open fun onCreate() {
        // Appends without de-duplicating, so a second ON_CREATE would store every id twice.
        observableIds.addAll(getObservableIds())
    }

    // Stops observing every id registered on create
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroy() {
        // An empty list skips the unobserve call entirely, and clearing afterwards makes a
        // repeated ON_DESTROY a no-op.
        if (observableIds.isNotEmpty()) {
            viewModel.unobserve(*observableIds.toTypedArray())
            observableIds.clear()
        }
    }

    abstract fun getObservableIds(): List<String>
}
