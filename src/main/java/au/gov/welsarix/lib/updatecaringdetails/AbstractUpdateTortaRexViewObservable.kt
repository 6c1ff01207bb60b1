/*
 * Bridges a JavaScript-driven screen to Android widget models through the shared
 * UpdateTortaRexViewModel. The viewObserve helpers subscribe to a JS property and route each
 * pushed value into a button, date, text, list or string holder, and the handleJavaScriptCallback
 * methods bind that model so user edits dispatch JS actions back through the engine under
 * libraryContextName. Lifecycle drives cleanup: listenToLifecycle registers this object, ON_CREATE
 * records the ids from getObservableIds, and ON_DESTROY unobserves them and clears the list.
 */
package au.gov.welsarix.lib.updatecaringdetails

import androidx.databinding.BaseObservable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import bridge.observer.JsObservable
import app.colorutil.SelectableMultiTextList as MultiSelectArray
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel as AmountInputModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel as DateInputModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel as IndexListOptionState
import io.reactivex.subjects.SingleSubject

abstract class AbstractUpdateTortaRexViewObservable(val updateTortaRexViewModel: UpdateTortaRexViewModel) : BaseObservable(), JsObservable {

    /**
     * Read on each ON_CREATE; every id returned here is passed to unobserve on ON_DESTROY.
     */
    abstract fun getObservableIds(): List<String>

    /**
     * Filled on ON_CREATE and emptied on ON_DESTROY, so it holds only ids awaiting release.
     */
    private val observableIds: ArrayList<String> = ArrayList()

    /**
     * Used in logging and generated from this class's name.
     *
     * @return The class name, truncated to 23 characters if needed.
     */
    val TAG: String
        get() {
            val classNameForTag = javaClass.simpleName
            // With the strict less-than, a 23-character name goes through substring(0, 23), which
            // returns the same text; a 30-character name keeps its first 23 characters.
            return if (classNameForTag.count() < 23) classNameForTag else classNameForTag.substring(0, 23)
        }

    fun editFinished(jsMethod: String, entry: String) {
        updateTortaRexViewModel.editFinished(jsMethod, entry)
    }

    /**
     * Reads the "value" entry and accepts either an Array or a List of maps; a null map, a missing
     * key or any other type gives null.
     */
    fun getMultiSelectArray(value: Map<String, Any>?): MultiSelectArray? {
        return when (val multiSelectArray = value?.get("value")) {
            is Array<*> -> {
                MultiSelectArray.fromArray(multiSelectArray as Array<Map<String, Any?>>)
            }
            is List<*> -> {
                MultiSelectArray.fromList(multiSelectArray as List<Map<String, Any>>)
            }
            else -> null
        }
    }

    /**
     * The callback is cast to take a nullable value, so it can receive null at runtime; the
     * helpers below pick nullable T types for that reason.
     */
    fun <T> globalObserve(jsPropertyToObserve: String, options: HashMap<String, Any>? = null, callback: (value: T) -> Unit): String {
        @Suppress("UNCHECKED_CAST")
        return updateTortaRexViewModel.globalObserve(jsPropertyToObserve, options, callback as (T?) -> Unit)
    }

    /**
     * On tap, the optional local callback runs first and the JS action named by "onTapped" is
     * dispatched afterwards; a null value leaves the button untouched.
     */
    fun handleJavaScriptCallbackForButton(buttonViewModel: ActionHandler, value: Map<String, Any>?, onButtonClicked: (() -> Unit)? = null) {
        if (value == null) {
            return
        }
        // The cast requires "onTapped" to be present and a String, otherwise it throws.
        val onTapped = value["onTapped"] as String
        buttonViewModel.update(value) {
            onButtonClicked?.invoke()
            updateTortaRexViewModel.dispatchAction(onTapped)
        }
    }


    /**
     * Only casts the same object with no conversion or copy; the argument must already be a map at
     * runtime.
     */
    fun mapAnyToMutableMap(arg: Any): MutableMap<String, Any> {
        return (arg as MutableMap<String, Any?>) as MutableMap<String, Any>
    }

    /**
     * Without a callback the raw edited string is dispatched; with one, only the callback's result
     * is sent as the single argument, for example a converted date.
     */
    fun handleJavaScriptCallbackForDateField(dateFieldViewModel: DateInputModel, value: Map<String, Any>?, callback: ((valueAsString: String) -> Any?)? = null) {
        if (value == null) {
            return
        }
        dateFieldViewModel.bind(value) { jsMethod, newValue ->
            if (callback != null) {
                // Wrapping the result in a one-element array and spreading it passes exactly one
                // argument, even when the result is null.
                updateTortaRexViewModel.jsEngine.dispatchAction(updateTortaRexViewModel.libraryContextName, jsMethod, *arrayOf(callback.invoke(newValue)) as Array<out Any>)
            } else {
                updateTortaRexViewModel.jsEngine.dispatchAction(updateTortaRexViewModel.libraryContextName, jsMethod, newValue)
            }
        }
    }

    /**
     * Selections dispatch the bound JS method with no arguments; the second lambda parameter is
     * ignored.
     */
    fun handleJavaScriptCallbackForIndexListOption(listOptions: IndexListOptionState, value: Map<String, Any>?) {
        if (value != null) {
            listOptions.bindOptions(value) { jsMethod, _ ->
                updateTortaRexViewModel.jsEngine.dispatchAction(updateTortaRexViewModel.libraryContextName, jsMethod)
            }
        }
        val tag = TAG
        val listOptionsString = listOptions.getOptionLabels().toString()
        val entriesMessage = "listOptions Entries:$listOptionsString"
    }

    /**
     * Same flow as the date field: the callback's result replaces the raw text as the dispatched
     * argument.
     */
    fun handleJavaScriptCallbackForTextField(textFieldViewModel: AmountInputModel, value: Map<String, Any>?, callback: ((valueAsString: String) -> Any?)? = null) {
        if (value == null) {
            return
        }
        textFieldViewModel.bind(value) { jsMethod, newValue ->
            if (callback != null) {
                updateTortaRexViewModel.jsEngine.dispatchAction(updateTortaRexViewModel.libraryContextName, jsMethod, *arrayOf(callback.invoke(newValue)) as Array<out Any>)
            } else {
                updateTortaRexViewModel.jsEngine.dispatchAction(updateTortaRexViewModel.libraryContextName, jsMethod, newValue)
            }
        }
    }

    fun listenToLifecycle(lifecycleOwner: LifecycleOwner) {
        val viewModelLifecycleOwner = lifecycleOwner
        // A lifecycle replays missed events to a newly added observer, so ON_CREATE still reaches
        // onCreate if the owner is already created.
        viewModelLifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    open fun onCreate() {
        observableIds.addAll(getObservableIds())
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroy() {
        // Skips calling unobserve when there are no ids to release.
        if (observableIds.isNotEmpty()) {
            updateTortaRexViewModel.unobserve(*observableIds.toTypedArray())
            observableIds.clear()
        }
    }

    fun <T> viewObserve(jsPropertyToObserve: String, options: HashMap<String, Any>? = null, callback: (value: T) -> Unit): String {
        @Suppress("UNCHECKED_CAST")
        return updateTortaRexViewModel.viewObserve(jsPropertyToObserve, options, callback as (T?) -> Unit)
    }

    /**
     * A call with only two arguments resolves to this overload rather than the one with a
     * defaulted callback.
     */
    fun viewObserveButton(jsPropertyToObserve: String, button: ActionHandler): String {
        return viewObserve<Map<String, Any>?>(jsPropertyToObserve) { value ->
            handleJavaScriptCallbackForButton(button, value)
        }
    }

    fun viewObserveDateField(jsPropertyToObserve: String, dateField: DateInputModel): String {
        return viewObserve<Map<String, Any>?>(jsPropertyToObserve) { value ->
            handleJavaScriptCallbackForDateField(dateField, value)
        }
    }

    fun viewObserveIndexOptions(jsPropertyToObserve: String, listOptions: IndexListOptionState): String {
        return viewObserve<Map<String, Any>?>(jsPropertyToObserve) { value ->
            handleJavaScriptCallbackForIndexListOption(listOptions, value)
        }
    }

    fun viewObserveString(jsPropertyToObserve: String, mutableString: MutableLiveData<String>): String {
        // Null pushes are dropped so the LiveData keeps its last value; postValue allows updates
        // from any thread.
        return viewObserve<String?>(jsPropertyToObserve) { value ->
            value?.let { mutableString.postValue(value) }
        }
    }

    fun viewObserveTextField(jsPropertyToObserve: String, textField: AmountInputModel): String {
        return viewObserve<Map<String, Any>?>(jsPropertyToObserve) { value ->
            handleJavaScriptCallbackForTextField(textField, value)
        }
    }

    fun viewObserveButton(jsPropertyToObserve: String, button: ActionHandler, onButtonClicked: (() -> Unit)? = null): String {
        return viewObserve<Map<String, Any>?>(jsPropertyToObserve) { value ->
            handleJavaScriptCallbackForButton(button, value, onButtonClicked)
        }
    }

    /**
     * Completes the subject with the first non-null value; once hasValue is true, later pushes are
     * ignored.
     */
    fun viewObserveString(jsPropertyToObserve: String, subject: SingleSubject<String>): String {
        return viewObserve<String?>(jsPropertyToObserve) { value ->
            if (value != null && !subject.hasValue()) {
                subject.onSuccess(value)
            }
        }
    }

}
