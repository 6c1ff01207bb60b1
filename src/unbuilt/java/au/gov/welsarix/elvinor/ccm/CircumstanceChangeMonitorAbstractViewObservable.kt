package au.gov.welsarix.elvinor.ccm

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import framework.viewmodel.ViewObservable

import platform.shared.common.base.ui.ClaimViewModel

import org.mozilla.javascript.Scriptable

/**
 * Base class for all other view observables in the CCM module, to give them common init and life cycle functionality.
 * The Lifecycle annotations on this class are only invoked, when this view observable is bound to a
 * parent [LifecycleOwner] via [bindLifecycle].
 */
abstract class CircumstanceChangeMonitorAbstractViewObservable(protected val viewModel: ClaimViewModel) : ViewObservable {
    /**
     * These are the keys registered on the latest resume and not yet unobserved. They are emptied
     * on pause.
     */
    private val pendingObservations = ArrayList<String>()

    /**
     * Registers this class as an observer of the life cycle of the [LifecycleOwner].
     * onResume and onPause events will be handled by this class and notify dedicated methods in the subclasses that the
     * owner has resumed or paused. This class will manage the registration/un-registration of the js observables for the
     * view models as a result.
     *
     * @param lifecycleOwner - The [LifecycleOwner] for this class.
     */
    open fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
        // The ON_PAUSE and ON_RESUME handlers below only fire after this registration.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Invoked on [Lifecycle.Event.ON_PAUSE].
     * This method will un-observe the js claim property handlers that have been registered in the view model
     * and then call the appropriate method in the subclasses.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // A pause with no prior resume has nothing to unobserve. Clearing the list keeps the next
        // pause from unobserving these keys again.
        if (pendingObservations.isNotEmpty()) {
            viewModel.unobserve(*pendingObservations.toTypedArray())
            pendingObservations.clear()
        }

        this.onPaused()
    }

    /**
     * Invoked on [Lifecycle.Event.ON_RESUME].
     * This method will register the observed properties and call the appropriate method in the subclasses.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Reading observedProperties registers fresh observations in the view model. The returned
        // keys are stored so onPause can undo exactly these.
        val observedProperties = this.observedProperties
        pendingObservations.addAll(observedProperties)

        this.onResumed()
    }

    /**
     * Method will delegate the registration of the a claim property's js handler
     * method to the [viewModel], which will set up the callback based on the arguments.
     *
     * @see [ClaimViewModel.observe]
     *
     * @see [ClaimViewModel.unobserve]
     *
     * @param callback     the callback method that will process the json message.
     * @param property     the property reference within the javascript.
     * @param scriptable   (optional) destructure arguments object.
     * @return the unique key of the observation.
     */
    fun observeProperty(callback: String, property: String, scriptable: Scriptable? = null): String {
        // The returned key is what unobserve needs later.
        return viewModel.observe(callback, property, scriptable)
    }

    /**
     * [Scriptable] of the destructure arguments property, which can be assigned to each observable property
     * that exists in the js view models.
     *
     * @see [ClaimViewModel.observe]
     *
     * @return - The javascript [Scriptable] representation of the destructure arguments.
     */
    protected fun createDestructureArgs(): Scriptable {
        val properties = HashMap<String, String>()
        // The flag goes in as the string "true" and is turned into a Scriptable by the view model.
        properties["destructureArgs"] = "true"

        return viewModel.toScriptable(properties)
    }

    /**
     * Registers the observations of this view observable.
     *
     * @return the keys of the registered observations.
     */
    protected abstract val observedProperties: List<String>

    protected open fun onResumed() {}

    protected open fun onPaused() {}
}
