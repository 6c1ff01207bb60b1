/*
 * A base class for lifecycle-aware observable view objects that read values from an
 * UpdateTortaRexViewModel on the JavaScript side. Subclasses subscribe through observeProperty and
 * report ids through getObservableIds. Those ids are stored when the lifecycle owner is created
 * and passed to unobserve when it is destroyed, so listenToLifecycle must be called first for that
 * cleanup to run.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails

import androidx.databinding.BaseObservable
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import app.selection.SelectableModels

abstract class AbstractUpdateTortaRexViewObservable(val updateTortaRexViewModel: UpdateTortaRexViewModel): BaseObservable(), DefaultLifecycleObserver
{
    private val observedIds = ArrayList<String>()

    val truncatedSimpleName: String
        get() {
            val className = javaClass.simpleName
            // Names of 23 or more characters are cut to their first 23, so a 30-character name
            // gives 23 characters and a 10-character name is returned whole.
            return if (className.length >= 23) {
                className.substring(0, 23)
            } else className
        }

    // Reads the "value" entry of the map. An Array goes to SelectableModels.fromArray and a List
    // goes to fromList. A null map, a missing entry or any other type gives null. The element
    // casts are not checked here.
    fun buildFromValue(value: Map<String, Any?>?): SelectableModels? {
        var selectable: SelectableModels? = null
        val valueObj = value?.get("value")

        if (valueObj is Array<*>) {
            @Suppress("UNCHECKED_CAST")
            val models = valueObj as Array<Map<String, Any?>>
            selectable = SelectableModels.fromArray(models)
        } else if (valueObj is List<*>) {
            @Suppress("UNCHECKED_CAST")
            val values = valueObj as List<Map<String, Any>>
            selectable = SelectableModels.fromList(values)
        }

        return selectable
    }

    fun getClassDisplayName() : String
    {
        return truncatedSimpleName
    }

    /**
     * Observes a property on the JavaScript side and passes its updates to the callback provided
     * @param jsPropertyToObserve - the property to observe on the JavaScript side
     *
     * @param options - provides optional criteria to the observed object
     *
     * @returns the id of the observed property
     */
    fun <T>observeProperty(jsPropertyToObserve: String, options: HashMap<String, Any>? = null, callback: (value: T) -> Unit) : String
    {
        return updateTortaRexViewModel.observe(jsPropertyToObserve, options, callback)
    }


    // Does nothing when value is null. Otherwise it reads the "onTapped" action name, and in the
    // callback given to the button's update it runs onButtonClicked before dispatching that
    // action.
    fun handleJavaScriptCallbackForButton(buttonViewModel: ButtonModel, value: Map<String, Any?>?, onButtonClicked: (() -> Unit)? = null)
    {
        if (value == null)
            return

        val action = value["onTapped"] as String
        buttonViewModel.update(value) {

            onButtonClicked?.invoke()
            updateTortaRexViewModel.dispatchAction(action)

        }
    }

    abstract fun getObservableIds() : List<String>

    fun listenToLifecycle(lifecycleOwner: LifecycleOwner)
    {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Gathers the subclass's ids once, at creation, so onDestroy can release them.
        observedIds.addAll(getObservableIds())
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        // Clearing after unobserve keeps a later onDestroy from passing the same ids again.
        if (observedIds.isNotEmpty())
        {
            updateTortaRexViewModel.unobserve(*observedIds.toTypedArray())
            observedIds.clear()
        }

    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }
}
