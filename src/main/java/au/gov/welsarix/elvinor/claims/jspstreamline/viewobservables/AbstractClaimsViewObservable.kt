package au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import au.gov.welsarix.elvinor.claims.ClaimsViewModel
import au.gov.welsarix.jscore.AbstractJsEngineObservable

import common.lifecycle.ViewObservable

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.shared.base.util.json.JsonUtils
import shared.android.core.ui.model.MultiSelectArray

/**
 * Base for lifecycle-bound claim views. Properties registered on create are unobserved on destroy.
 */
abstract class AbstractClaimsViewObservable(val viewModel: ClaimsViewModel) : AbstractJsEngineObservable(viewModel), ViewObservable {
    private val observedProperties: MutableList<String> = ArrayList()

    /**
     * Registers this observable with the owner's lifecycle.
     */
    fun observeLifecycle(owner: LifecycleOwner) = owner.lifecycle.addObserver(this)
    /**
     * The claims view model, used to observe state and dispatch actions.
     */
    val claimsViewModel: ClaimsViewModel
        get() = viewModel

    /**
     * Refernce to the views codebehind properties to observe, so when the view observable is destroyed
     * code can clean up the observers
     */
    // The screens name their observed ids under either name.
    open fun getPropertiesToObserve(): List<String> = getObservableIds()

    open fun getObservableIds(): List<String> = emptyList()

    override fun convertToViewName(jsPropertyToObserve: String): String = viewModel.jsProperty(jsPropertyToObserve)

    /**
     * Used to setup the observers for a view model, called on create.
     */
    open fun setupObservers() {}

    /**
     * Called on destroy, after the observed properties have been released.
     */
    open fun teardown() {}

    /**
     * Called when the lifecycle pauses.
     */
    open fun pauseObserving() {}

    /**
     * Called when the lifecycle resumes.
     */
    open fun resumeObserving() {}

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    open fun onCreate() {
        // The list is copied at create time, so the exact names registered are the ones released
        // on destroy.
        observedProperties.addAll(getPropertiesToObserve())
        setupObservers()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroy() {
        // Unobserve is skipped when nothing was registered. Clearing the list means a repeated
        // destroy does not unobserve again.
        if (observedProperties.isNotEmpty()) {
            viewModel.unobserve(*observedProperties.toTypedArray())
            observedProperties.clear()
        }
        teardown()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() = pauseObserving()

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() = resumeObserving()

    /**
     * This method will parse a value out of an option
     *
     * @param option the param to extract the value from
     * @return null if there is none otherwise option use its value
     */
    fun parseOptionValue(option: Map<String, Any?>?): MultiSelectArray? {
        // Only an Array or List value gives a result. A null option, a missing "value" key or any
        // other type yields null.
        val value = option?.get("value")
        return when (value) {
            is Array<*> -> MultiSelectArray.from(JsonUtils.toList(value))
            is List<*> -> MultiSelectArray.from(JsonUtils.toList(value))
            else -> null
        }
    }

    /**
     * Generalised creation of option for labels and js dispatch
     * hidden is always default false
     *
     * @param label     the option's label
     * @param onTapped  the action dispatched when the option is tapped
     * @return map of options
     */
    fun createOption(label: String, onTapped: String): MutableMap<String, Any>? {
        val option = mutableMapOf<String, Any>()
        option["label"] = label
        option["hidden"] = false
        option["onTapped"] = onTapped
        return option
    }

    fun findLabel(key: String?): String? {
        // This is the fallback for states without a label here. It only logs and always returns
        // null, and the placeholder text appears only in the log.
        val keyIsNull = key ?: "Ohhhhhhhh NO: state name is null"
        Logger.tag(TAG).debug("Can not find label for $keyIsNull or that state does not need label from here")
        return null
    }
}
