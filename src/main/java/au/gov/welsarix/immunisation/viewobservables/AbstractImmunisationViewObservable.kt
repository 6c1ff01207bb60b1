/*
 * Base for the immunisation view observables: each subclass supplies its observation ids, which
 * are collected on ON_CREATE and passed to the view model's unobserve on ON_DESTROY.
 * registerLifecycle must be called before the owner reaches ON_CREATE, or no ids are gathered.
 */
package au.gov.welsarix.immunisation.viewobservables

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import au.gov.welsarix.immunisation.viewmodels.ImmunisationViewModel
import au.gov.welsarix.jscore.AbstractJsEngineObservable
import bridge.observer.JsObservable

/**
 * A base class for all the view observables that stores the observableIds and unobserves them all
 * in onDestroy.
 */
abstract class AbstractImmunisationViewObservable(protected val viewModel: ImmunisationViewModel) : AbstractJsEngineObservable(viewModel), JsObservable
{
    private val observableIds = mutableListOf<String>()

    fun registerLifecycle(lifecycleOwner: LifecycleOwner)
    {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate()
    {
        observableIds.addAll(getObservableIds())
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy()
    {
        // Skips the unobserve call when nothing was registered, and clearing afterwards stops a
        // repeated destroy from unobserving the same ids twice.
        if (observableIds.isNotEmpty())
        {
            viewModel.unobserve(*observableIds.toTypedArray())
            observableIds.clear()
        }
    }

    abstract fun getObservableIds(): List<String>
}
