/*
 * Base class for data-binding observables that copy JavaScript engine state into widget models and
 * send widget events back to the engine. A subclass supplies the ids of the JS properties it
 * watches. Once the class is registered with a lifecycle owner, ON_CREATE records those ids and
 * ON_DESTROY unobserves all of them in the view model's library context. Each handler gets an
 * observed value as a map and returns early on null. Otherwise it binds the map into a widget
 * model with a callback that either calls a JS method or dispatches a JS action, and overloads
 * taking a property id then call notifyPropertyChanged so bound views refresh.
 */
package au.gov.welsarix.jscore

import androidx.databinding.BaseObservable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import bridge.observer.JsObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel as DateInputModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel as IndexListOptionState
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel as LabelTextItem
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TapInputFieldModel as OnTappedInputModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SliderModel as ProgressBarModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.OptionsListModel as QuickSelectModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel as AmountInputModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DateSelectObservable as DateSelection
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.RadioObservable as RadioSelector
import app.models.TypedModel as CardListElement

/**
 * viewModel supplies the jsEngine and libraryContextName used by every engine call in this class.
 */
abstract class AbstractBaseObservable(val viewModel: JsEngineViewModel) : BaseObservable(), JsObservable {

    /**
     * Filled at ON_CREATE and cleared after unobserve, so a repeated ON_DESTROY does nothing.
     */
    private val observableIds = ArrayList<String>()

    /**
     * Only the ids returned here are passed to unObserve on destroy, so the list should match the
     * properties the subclass observes.
     */
    abstract fun getObservableIds(): List<String>

    /**
     * Without this call startObserving and stopObserving never run; adding the observer late still
     * delivers ON_CREATE, because a Lifecycle replays the up-state events the observer missed.
     */
    fun listenToLifecycle(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Collects the ids of the observed JS properties once the lifecycle owner is created.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun startObserving() {
        // addAll appends, so a second ON_CREATE would record each id twice.
        observableIds.addAll(getObservableIds())
    }

    /**
     * Stops observing all collected JS properties when the lifecycle owner is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun stopObserving() {
        if (observableIds.isNotEmpty()) {
            // The spread operator passes the collected ids as one varargs call rather than one
            // call per id.
            viewModel.jsEngine.unObserve(viewModel.libraryContextName, * observableIds.toTypedArray())
            observableIds.clear()
        }
    }

    /**
     * Each new value of the property rebinds the button so that a tap dispatches the action named
     * by its "onTapped" entry, then raises propertyUpdated; the result is whatever
     * viewModel.observe returns.
     */
    fun viewModelObserveButtonDispatchAction(jsPropertyTOObserve: String, button: ActionHandler, propertyUpdated: Int, onButtonClicked: (() -> Unit)? = null) = viewModel.observe<Map<String, Any>?>(jsPropertyTOObserve) { value ->
        handleJavaScriptCallbackForButtonDispatchAction(button, value, propertyUpdated, onButtonClicked)
    }

    /**
     * dhsViewItem receives the option list after binding, and it is invoked even when the value is
     * null, because the handler's early return does not cover it.
     */
    fun viewModelObserveIndexOptionListDispatchAction(jsPropertyTOObserve: String, optionList: IndexListOptionState, propertyUpdated: Int, dhsViewItem: ((CardListElement) -> Unit)? = null) = viewModel.observe<Map<String, Any>?>(jsPropertyTOObserve) { value ->
        handleJavaScriptCallbackForIndexListOptionDispatchAction(optionList, value, propertyUpdated)
        dhsViewItem?.invoke(optionList)
    }


    /**
     * Runs callback only when value is non-null, passing it the non-null value.
     */
    fun <T> callIfNotNull(value: T?, callback: (T) -> Unit) {
        value?.let(callback)
    }

    /**
     * The selected index is the sole argument to the JS function chosen by bindOptions; no change
     * notification is raised.
     */
    fun handleJavaScriptCallbackForIndexListOption(listOptions: IndexListOptionState, value: Map<String, Any>?) {
        if (value == null) return
        listOptions.bindOptions(value) { function, selectedIndex ->
            viewModel.jsEngine.callMethod(viewModel.libraryContextName, function, selectedIndex)
        }
    }

    /**
     * propertyUpdated is notified only when value is non-null, after the options are bound.
     */
    fun handleJavaScriptCallbackForIndexListOption(listOptions: IndexListOptionState, value: Map<String, Any>?, propertyUpdated: Int) {
        if (value == null) return
        listOptions.bindOptions(value) { function, selectedIndex ->
            viewModel.jsEngine.callMethod(viewModel.libraryContextName, function, selectedIndex)
        }
        notifyPropertyChanged(propertyUpdated)
    }

    /**
     * The selected index is ignored; only the action name is dispatched.
     */
    fun handleJavaScriptCallbackForIndexListOptionDispatchAction(listOptions: IndexListOptionState, value: Map<String, Any>?, propertyUpdated: Int) {
        if (value == null) return
        listOptions.bindOptions(value) { action, _ ->
            viewModel.jsEngine.dispatchAction(viewModel.libraryContextName, action)
        }
        notifyPropertyChanged(propertyUpdated)
    }

    fun handleJavaScriptCallbackForLabeledText(labeledText: LabelTextItem, value: Map<String, Any>?) {
        if (value == null) return
        labeledText.update(value)
    }

    /**
     * Same as the overload above, plus a change notification after the update.
     */
    fun handleJavaScriptCallbackForLabeledText(labeledText: LabelTextItem, value: Map<String, Any>?, propertyUpdated: Int) {
        if (value == null) return
        labeledText.update(value)
        notifyPropertyChanged(propertyUpdated)
    }

    /**
     * Builds a fresh model for each map; a null list gives null and an empty list gives an empty
     * list.
     */
    fun handleJavaScriptCallbackForLabeledTextListArray(value: List<Map<String, Any>>?): List<LabelTextItem>? {
        return value?.map {
            LabelTextItem().apply { update(it) }
        }
    }

    /**
     * Converts each inner list with the single-array handler; only a null outer list yields null.
     */
    fun handleJavaScriptCallbackForLabeledTextListDoubleArray(value: ArrayList<ArrayList<Map<String, Any>>>?): List<List<LabelTextItem>?>? {
        return value?.map {
            handleJavaScriptCallbackForLabeledTextListArray(it)
        }
    }

    fun handleJavaScriptCallbackForProgressBar(progressBarViewModel: ProgressBarModel, value: Map<String, Any>?) {
        if (value == null) return
        progressBarViewModel.update(value)
    }

    /**
     * Same as the overload above, plus a change notification after the update.
     */
    fun handleJavaScriptCallbackForProgressBar(progressBarViewModel: ProgressBarModel, value: Map<String, Any>?, propertyUpdated: Int) {
        if (value == null) return
        progressBarViewModel.update(value)
        notifyPropertyChanged(propertyUpdated)
    }

    /**
     * When callback is given, its result replaces the field text as the single JS argument; for
     * example a callback that parses "12.5" to a number sends that number instead of the string.
     */
    fun handleJavaScriptCallbackForTextField(textFieldViewModel: AmountInputModel, value: Map<String, Any>?, callback: ((String) -> Any?)? = null) {
        if (value == null) return
        textFieldViewModel.bind(value) { function, arg ->
            if (callback != null) {
                // Wrapping the result in a one-element array and spreading it sends exactly one
                // argument, even when the callback returns null.
                viewModel.jsEngine.callMethod(viewModel.libraryContextName, function, *arrayOf(callback(arg)) as Array<out Any>)
            } else {
                viewModel.jsEngine.callMethod(viewModel.libraryContextName, function, arg)
            }
        }
    }

    /**
     * Same routing as the overload above, with propertyUpdated notified once binding is done.
     */
    fun handleJavaScriptCallbackForTextField(textFieldViewModel: AmountInputModel, value: Map<String, Any>?, propertyUpdated: Int, callback: ((String) -> Any?)? = null) {
        if (value == null) return
        textFieldViewModel.bind(value) { function, arg ->
            if (callback != null) {
                viewModel.jsEngine.callMethod(viewModel.libraryContextName, function, *arrayOf(callback(arg)) as Array<out Any>)
            } else {
                viewModel.jsEngine.callMethod(viewModel.libraryContextName, function, arg)
            }
        }
        notifyPropertyChanged(propertyUpdated)
    }

    fun handleJavaScriptCallbackForButton(buttonViewModel: ActionHandler, value: Map<String, Any>?, onButtonClicked: (() -> Unit)? = null) {
        if (value == null) return
        // Read before binding, so a missing or non-string "onTapped" entry throws here and the
        // button is not updated.
        val onTapped = value["onTapped"] as String
        buttonViewModel.update(value) {
            // The local click hook runs before the JS method is called.
            onButtonClicked?.invoke()
            viewModel.jsEngine.callMethod(viewModel.libraryContextName, onTapped)
        }
    }

    fun handleJavaScriptCallbackForButtonDispatchAction(buttonViewModel: ActionHandler, value: Map<String, Any>?, onButtonClicked: (() -> Unit)? = null) {
        if (value == null) return
        // Same as handleJavaScriptCallbackForButton, except the tap dispatches an action instead
        // of calling a method.
        val onTapped = value["onTapped"] as String
        buttonViewModel.update(value) {
            onButtonClicked?.invoke()
            viewModel.jsEngine.dispatchAction(viewModel.libraryContextName, onTapped)
        }
    }


    fun handleJavaScriptCallbackForListOption(listOptions: QuickSelectModel, value: Map<String, Any>?, propertyUpdated: Int) {
        if (value == null) return
        // The JS function receives only the "id" entry of the chosen option map, cast to String.
        listOptions.bind(value) { function, map ->
            viewModel.jsEngine.callMethod(viewModel.libraryContextName, function, map["id"] as String)
        }
        notifyPropertyChanged(propertyUpdated)
    }

    fun handleJavaScriptCallbackForButton(buttonViewModel: ActionHandler, value: Map<String, Any>?, propertyUpdated: Int, onButtonClicked: (() -> Unit)? = null) {
        if (value == null) return
        // Delegates the binding, then notifies, so the notification follows the button update.
        handleJavaScriptCallbackForButton(buttonViewModel, value, onButtonClicked)
        notifyPropertyChanged(propertyUpdated)
    }

    fun handleJavaScriptCallbackForButtonDispatchAction(buttonViewModel: ActionHandler, value: Map<String, Any>?, propertyUpdated: Int, onButtonClicked: (() -> Unit)? = null) {
        if (value == null) return
        handleJavaScriptCallbackForButtonDispatchAction(buttonViewModel, value, onButtonClicked)
        notifyPropertyChanged(propertyUpdated)
    }

    fun handleJavaScriptCallbackForRadio(radioModel: RadioSelector, value: Map<String, Any>?, propertyUpdated: Int) {
        if (value == null) return
        // The chosen radio index is passed as the single JS argument.
        radioModel.bind(value) { function, index ->
            viewModel.jsEngine.callMethod(viewModel.libraryContextName, function, index)
        }
        notifyPropertyChanged(propertyUpdated)
    }

    fun handleJavaScriptCallbackForSpinner(spinner: DateSelection, value: Map<String, Any>?, propertyUpdated: Int) {
        if (value == null) return
        // The chosen spinner index is passed as the single JS argument.
        spinner.bind(value) { function, index ->
            viewModel.jsEngine.callMethod(viewModel.libraryContextName, function, index)
        }
        notifyPropertyChanged(propertyUpdated)
    }

    fun handleJavaScriptCallbackForOnTappedInput(listOptions: OnTappedInputModel, value: Map<String, Any>?, propertyUpdated: Int) {
        if (value == null) return
        // Only the action name is dispatched, with no argument.
        listOptions.update(value) { function ->
            viewModel.jsEngine.dispatchAction(viewModel.libraryContextName, function)
        }
        notifyPropertyChanged(propertyUpdated)
    }

    /**
     * callMethod picks the route for the date text: true calls jsMethod as a method, false
     * dispatches it as an action with the same text.
     */
    fun handleJavaScriptCallbackForDate(dateViewModel: DateInputModel, value: Map<String, Any>?, propertyUpdated: Int, callMethod: Boolean = true) {
        if (value != null) {
            dateViewModel.bind(value) { jsMethod, text ->
                if (callMethod) {
                    viewModel.jsEngine.callMethod(viewModel.libraryContextName, jsMethod, text)
                } else {
                    viewModel.jsEngine.dispatchAction(viewModel.libraryContextName, jsMethod, text)
                }
            }
            notifyPropertyChanged(propertyUpdated)
        }
    }

    /**
     * Dispatches jsMethod as an action with entry as its only argument.
     */
    fun dispatchEditFinished(jsMethod:String, entry:String){
        viewModel.jsEngine.dispatchAction(viewModel.libraryContextName, jsMethod, entry)
    }

    /**
     * Returns a new map on each call with "deep" set to true, so callers can add entries without
     * affecting other callers.
     */
    fun getDeepOption(): HashMap<String, Any> = HashMap<String, Any>().also {
        it["deep"] = true
    }

}
