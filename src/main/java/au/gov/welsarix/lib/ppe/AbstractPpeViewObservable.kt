/*
 * Ties a set of JS observation ids to a lifecycle owner. After listenToLifecycle registers this
 * object, ON_CREATE adds the ids that the subclass returns from getObservableIds, and ON_DESTROY
 * passes all of them to the view model's unobserve. globalObserve forwards to the view model and
 * returns its string result unchanged.
 */
package au.gov.welsarix.lib.ppe

import androidx.databinding.BaseObservable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import bridge.observer.JsObservable

/**
 * Base observable for PPE views. It records the ids of its JS observers when created and
 * unobserves them when the lifecycle owner is destroyed.
 */
@Suppress("LeakingThis")
abstract class AbstractPpeViewObservable(
        private val ppeViewModel: PpeViewModel
) : BaseObservable(), JsObservable {
        /**
         * Holds only ids taken from getObservableIds; it is emptied after each unobserve so a
         * later destroy does not repeat the call.
         */
        private val observedIds = arrayListOf<String>()

        val classNameForTag: String
            get() {
                val className = this.javaClass.simpleName
                // A 30-character simple name gives its first 23 characters; names of 23 characters
                // or fewer are returned as they are.
                return if (className.length >= 23) className.substring(0, 23) else className
            }

        val TAG: String
            get() = classNameForTag

        /**
         * Calls [PpeViewModel.globalObserve].
         */
        fun <T> globalObserve(
                jsPropertyToObserve: String,
                options: HashMap<String, Any>? = null,
                callback: (T) -> Unit
        ): String {
            return ppeViewModel.globalObserve(jsPropertyToObserve, options, callback)
        }

        fun listenToLifecycle(lifecycleOwner: LifecycleOwner) {
                lifecycleOwner.lifecycle.addObserver(this)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        open fun onCreate() {
                // An observer added after the owner is already created still gets ON_CREATE,
                // because the lifecycle replays events up to its current state.
                observedIds.addAll(getObservableIds())
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        open fun onDestroy() {
                // This guard skips calling unobserve with no ids.
                if(observedIds.isNotEmpty()) {
                        ppeViewModel.unobserve(*observedIds.toTypedArray())
                        observedIds.clear()
                }
        }

        abstract fun getObservableIds(): List<String>
}
