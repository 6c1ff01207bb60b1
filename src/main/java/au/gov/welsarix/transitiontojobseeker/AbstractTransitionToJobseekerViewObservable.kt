/*
 * Registers itself as a lifecycle observer and, on ON_CREATE, records the ids from
 * initialObservables in registeredIds. Subclasses supply those ids by overriding observableIds or
 * initialObservables.
 */
package au.gov.welsarix.transitiontojobseeker

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import bridge.observer.JsObservable

abstract class AbstractTransitionToJobseekerViewObservable(
        val viewModel: TransitionToJobSeekerViewModel,
        onNextClicked: (() -> Unit)? = null
) : AbstractTransitionToJobseekerBaseObservable(viewModel, onNextClicked), JsObservable {
    private val registeredIds: ArrayList<String> = arrayListOf()

    /**
     * Android replays events up to the owner's current state, so attaching after creation still
     * runs onCreate.
     */
    fun attachLifecycle(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    open fun onCreate() {
        // addAll appends without clearing, so every delivered ON_CREATE adds the ids again.
        registeredIds.addAll(initialObservables)
    }

    /** The global observable names its ids here; a screen's observable names its own in [observableIds]. */
    open val initialObservables: List<String> get() = observableIds

    open val observableIds: List<String> get() = listOf()
}
