package au.gov.elvinor.paidparentalleave

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import au.gov.welsarix.jscore.AbstractJsEngineObservable
import bridge.observer.JsObservable

/**
 * Base observable for JavaScript binding
 *
 * @param viewModel The PaidParentalLeaveViewModel
 */
abstract class PaidParentalLeaveAbstractViewObservable(val viewModel: PaidParentalLeaveViewModel): AbstractJsEngineObservable(viewModel), JsObservable {
    private val observedProperties: MutableList<String> = mutableListOf()

    /**
     * Adds an observer to the given LifecycleOwner.
     * Once an observer is added, the observable will attempt to update its properties from the viewModel
     * when onResume is called, and stop listening for properties when onPause is called.
     *
     * @param lifecycleOwner    The LifecycleOwner to add this as an observer to
     */
    fun observeLifecycle(lifecycleOwner: LifecycleOwner) {
        // If the owner is already started or resumed, Lifecycle replays the missed events, so
        // onResume can run at once.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * The propertiesToObserve should be within the properties mutable list.
     * The properties used are JS Properties that are used by the JS Engine, which we want to convert to
     * another property in the JSBPlugin so we can external change changes to it.
     */
    abstract fun getObservableIds(): List<String>

    /**
     * Converts a given JS Property to a JS Plugin property
     *
     * @param jsPropertyToObserve   The name of the JS Engine Property which will need to be converted to a JS Plugin property
     */
    override fun convertToViewName(jsPropertyToObserve: String): String {
        return viewModel.jsProperty(jsPropertyToObserve)
    }

    /**
     * Observer hook to stop listening for viewModel properties to change
     */
    @Suppress("unused") // use of LifecycleObserver marks this method for use by Lifecycle
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // Unobserve every name recorded since the last resume, then clear the list so the next
        // pause does not repeat them.
        viewModel.unobserve(*observedProperties.toTypedArray())
        observedProperties.clear()
    }

    /**
     * Observer hook to start listening for viewModel properties to change
     */
    @Suppress("unused") // use of LifecycleObserver marks this method for use by Lifecycle
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Record the names so onPause can release exactly these; the list is appended to, so it
        // relies on pause clearing it between resumes.
        observedProperties.addAll(getObservableIds())
    }
}
