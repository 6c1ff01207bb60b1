package au.gov.welsarix.transitiontojobseeker

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import bridge.observer.JsObservable

abstract class AbstractTransitionToJobseekerViewObservable(
        val viewModel: TransitionToJobSeekerViewModel,
        onNextClicked: (() -> Unit)? = null
) : AbstractTransitionToJobseekerBaseObservable(viewModel, onNextClicked), JsObservable {
    private val observableIds: ArrayList<String> = arrayListOf()

    fun attachLifecycle(lifecycleOwner: LifecycleOwner) {
        // addObserver replays past events, so onCreate still runs if the owner is already created.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    open fun onCreate() {
        // Appends, so each ON_CREATE adds the ids again.
        observableIds.addAll(initialObservables)
    }

    abstract val initialObservables: List<String>
}
