/*
 * Connects data-binding observables to properties and actions of a JavaScript engine reached
 * through a JsEngineViewModel, and ties their cleanup to an Android lifecycle. Subclasses observe
 * engine properties through the view model and return the registration ids from getObservableIds.
 * startObserving records those ids on ON_CREATE, and stopObserving passes them all back to the
 * engine's unObserve on ON_DESTROY. Each handleJavaScriptCallback method takes a property map
 * pushed by the engine, loads it into a widget model and wires the widget's user actions back to a
 * named engine method. Overloads that take propertyUpdated then call notifyPropertyChanged so
 * bound views refresh.
 */
package au.gov.welsarix.elvinor.expressplus.libs.jscore

import androidx.databinding.BaseObservable
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.OptionsListModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SliderModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TapInputFieldModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DateSelectObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.RadioObservable
import app.models.TypedModel

/**
 * Abstract base observable class to reduce common code between listening to view models,
 * handling callbacks and lifecycle observing. Typically, a view model will want to observe a JS
 * property and watch for changes. This abstract class allows for this functionality with a basic
 * binding setup and lifecycle logic.
 *
 * This above is achieved by extending this class and adding to [AbstractBaseObservable.getObservableIds]
 * all the view reference id's to respective JS properties that this class needs to observe.
 *
 * Also listen to the class lifecycle by calling [AbstractBaseObservable.listenToLifecycle] and
 * passing your lifecycleOwner (most of the time Activity or Fragment). If needing to override these lifecycle
 * functions, call through to the super.
 */
abstract class AbstractBaseObservable(
    viewModel: JsEngineViewModel
) : BaseObservable(), LifecycleEventObserver, DefaultLifecycleObserver {


    /**
     * Supplies the jsEngine and contextName that every engine call in this class passes, so all
     * registrations and actions go to one engine context.
     */
    val viewModel: JsEngineViewModel
    /**
     * Filled only by startObserving and emptied only by stopObserving; it holds exactly the ids
     * still to be unobserved.
     */
    private val observableIds: ArrayList<String>

    /**
     * Override this with the ids of the observable's that need to be stopped and started
     * @See [AbstractBaseObservable.startObserving]
     * @See [AbstractBaseObservable.stopObserving]
     */
    abstract fun getObservableIds(): List<String>

    /**
     * Listen to the lifecycle of the component that has created this view model
     * @param lifecycleOwner (most of the time Activity or Fragment)
     */
    fun listenToLifecycle(lifecycleOwner: LifecycleOwner) {
        // LifecycleRegistry replays missed events to a newly added observer, so registering after
        // the owner is already created still delivers ON_CREATE and starts observing.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Invokes [callback] with [value] when the value is not null
     */
    fun <T> callIfNotNull(value: T?, callback: (T) -> Unit) {
        // For example, callIfNotNull(null) { ... } does nothing, while callIfNotNull(5) { ... }
        // runs the callback with 5.
        if (value != null) {
            callback(value)
        }
    }

    init {
        this.viewModel = viewModel
        observableIds = ArrayList()
    }


    fun observeMap(
        jsMapToObserve: HashMap<String, Any?>,
        options: HashMap<String, Any?>? = null,
        callback: (Map<*, *>) -> Unit
    ): String {
        // The returned id can be listed in getObservableIds so that stopObserving removes this
        // registration; deepOption is the ready-made options map for this call.
        return viewModel.jsEngine.observeMap(viewModel.contextName, jsMapToObserve, options, callback)
    }

    fun viewModelObserveButtonDispatchAction(
        jsPropertyTOObserve: String,
        button: ButtonModel,
        propertyUpdated: Int,
        onButtonClicked: (() -> Unit)? = null
    ): String {
        // The lambda runs on every change of the property, and passing propertyUpdated selects the
        // overload that also notifies bound views.
        return viewModel.observe(jsPropertyTOObserve) { value: Map<String, Any?>? ->
            handleJavaScriptCallbackForButtonDispatchAction(button, value, propertyUpdated, onButtonClicked)
        }
    }

    fun viewModelObserveIndexOptionListDispatchAction(
        jsPropertyTOObserve: String,
        optionList: SelectionListModel,
        propertyUpdated: Int,
        dhsViewItem: ((TypedModel) -> Unit)? = null
    ): String {
        return viewModel.observe(jsPropertyTOObserve) { value: Map<String, Any?>? ->
            handleJavaScriptCallbackForIndexListOptionDispatchAction(optionList, value, propertyUpdated)
            // This runs even when value is null; in that case the handler above returns without
            // binding, but optionList is still handed to dhsViewItem.
            dhsViewItem?.invoke(optionList)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_CREATE starts observing and only ON_DESTROY stops it. ON_STOP also has CREATED
        // as its target state, so the event itself is matched rather than the target state.
        when (event) {
            Lifecycle.Event.ON_CREATE -> startObserving()
            Lifecycle.Event.ON_DESTROY -> stopObserving()
            else -> Logger.tag("AbstractBaseObservable").log(
                "Ignoring state change to: ${event.targetState.name}"
            )
        }
    }

    /**
     * Records the ids returned by [getObservableIds] so they can be unobserved later
     */
    fun startObserving() {
        // Ids are appended and never checked for duplicates, so a second ON_CREATE without a
        // matching ON_DESTROY would list each id twice.
        observableIds.addAll(getObservableIds())
    }

    /**
     * Stops listening and cleans up any observable registrations
     */
    fun stopObserving() {
        // An empty list makes no engine call at all; otherwise every id goes to unObserve in one
        // call, and clearing the list afterwards stops a repeated destroy from unobserving the
        // same ids again.
        if (observableIds.isNotEmpty()) {
            viewModel.jsEngine.unObserve(viewModel.contextName, *observableIds.toTypedArray())
            observableIds.clear()
        }
    }

    val deepOption: HashMap<String, Any?>
        get() {
            // A new map is built on each read, so a caller that changes the returned options
            // cannot affect later reads.
            val options = HashMap<String, Any?>()
            options["deep"] = true
            return options
        }

    private fun handleJavaScriptCallbackForLabeledTextListArray(value: List<Map<String, Any?>>?): List<IconButtonModel>? {
        // A null list gives null rather than an empty list, so callers can tell "no data" apart
        // from "no items".
        if (value == null) {
            return null
        }
        val labeledTextListArray: MutableList<IconButtonModel> = ArrayList(value.size)
        // Order and size are kept: item n of the JS array becomes model n, each a fresh
        // IconButtonModel filled by update.
        value.forEach { item ->
            val labeledText = IconButtonModel()
            labeledText.update(item)
            labeledTextListArray.add(labeledText)
        }
        return labeledTextListArray
    }

    fun handleJavaScriptCallbackForLabeledTextListDoubleArray(value: ArrayList<ArrayList<Map<String, Any?>>>?): List<List<IconButtonModel>?>? {
        if (value == null) {
            return null
        }
        val labeledTextListDoubleArray: MutableList<List<IconButtonModel>?> = ArrayList(value.size)
        // Each inner array becomes its own model list; for example [[a, b], [c]] gives [[model(a),
        // model(b)], [model(c)]].
        value.forEach { item -> labeledTextListDoubleArray.add(handleJavaScriptCallbackForLabeledTextListArray(item)) }

        return labeledTextListDoubleArray
    }


    fun dispatchEditFinished(jsMethod: String, entry: String) {
        // Unlike the callMethod paths, this dispatches an action, passing the entered text as its
        // argument.
        viewModel.jsEngine.dispatchAction(viewModel.contextName, jsMethod, entry)
    }

    fun handleJavaScriptCallbackForListOption(
        listOptions: OptionsListModel,
        value: Map<String, Any?>?,
        propertyUpdated: Int
    ) {
        if (value == null) {
            return
        }
        // When the user picks an item, its "id" entry is sent to the named JS method; the cast
        // throws if that entry is missing or is not a String.
        listOptions.bind(value) { jsMethod: String, item: Map<String, Any?> ->
            viewModel.jsEngine.callMethod(viewModel.contextName, jsMethod, item["id"] as String)
        }
        notifyPropertyChanged(propertyUpdated)
    }

    fun handleJavaScriptCallbackForTextField(
        textFieldViewModel: TextFieldModel,
        value: Map<String, Any?>?,
        callback: ((String) -> Any?)? = null
    ) {
        if (value == null) {
            return
        }

        // With no callback, the raw string goes to the JS method; a callback can convert it first,
        // such as turning typed text into a number.
        textFieldViewModel.bind(value) { jsMethod: String, newValue: String ->
            when (callback) {
                null -> {
                    viewModel.jsEngine.callMethod(viewModel.contextName, jsMethod, newValue)
                }
                else -> {
                    viewModel.jsEngine.callMethod(viewModel.contextName, jsMethod, callback(newValue))
                }
            }
        }
    }

    /**
     * Same as the overload above, but it also notifies views through propertyUpdated once the
     * model is rebound.
     */
    fun handleJavaScriptCallbackForTextField(
        textFieldViewModel: TextFieldModel,
        value: Map<String, Any?>?,
        propertyUpdated: Int,
        callback: ((String) -> Any?)? = null
    ) {
        if (value == null) {
            return
        }

        textFieldViewModel.bind(value) { jsMethod: String, newValue: String ->
            when (callback) {
                null -> {
                    viewModel.jsEngine.callMethod(viewModel.contextName, jsMethod, newValue)
                }
                else -> {
                    viewModel.jsEngine.callMethod(viewModel.contextName, jsMethod, callback(newValue))
                }
            }
        }
        // Notification comes after bind, so views read the model only after it holds the new
        // values.
        notifyPropertyChanged(propertyUpdated)
    }

    fun handleJavaScriptCallbackForOnTappedInput(
        listOptions: TapInputFieldModel,
        value: Map<String, Any?>?,
        propertyUpdated: Int
    ) {
        if (value == null) {
            return
        }
        // A tap dispatches the named action with no arguments.
        listOptions.update(value) { jsMethod: String ->
            viewModel.jsEngine.dispatchAction(viewModel.contextName, jsMethod)
        }
        notifyPropertyChanged(propertyUpdated)
    }

    fun handleJavaScriptCallbackForIndexListOption(
        listOptions: SelectionListModel,
        value: Map<String, Any?>?
    ) {
        if (value == null) {
            return
        }
        // The selected position is passed as an Int to the JS method. This overload does not call
        // notifyPropertyChanged.
        listOptions.bindOptions(value) { jsMethod: String, item: Int ->
            viewModel.jsEngine.callMethod(viewModel.contextName, jsMethod, item)
        }
    }

    fun handleJavaScriptCallbackForIndexListOption(
        listOptions: SelectionListModel,
        value: Map<String, Any?>?,
        propertyUpdated: Int
    ) {
        if (value == null) {
            return
        }
        listOptions.bindOptions(value) { jsMethod: String, item: Int ->
            viewModel.jsEngine.callMethod(viewModel.contextName, jsMethod, item)
        }
        notifyPropertyChanged(propertyUpdated)
    }

    fun handleJavaScriptCallbackForIndexListOptionDispatchAction(
        listOptions: SelectionListModel,
        value: Map<String, Any?>?,
        propertyUpdated: Int
    ) {
        if (value == null) {
            return
        }
        // The action is dispatched without passing the selected index back.
        listOptions.bindOptions(value) { jsMethod: String, item: Int ->
            viewModel.jsEngine.dispatchAction(viewModel.contextName, jsMethod)
        }
        notifyPropertyChanged(propertyUpdated)
    }

    /**
     * Display-only: update copies the values into the model and wires no action back to the
     * engine.
     */
    fun handleJavaScriptCallbackForLabeledText(
        labeledText: IconButtonModel,
        value: Map<String, Any?>?
    ) {
        if (value == null) {
            return
        }
        labeledText.update(value)
    }

    fun handleJavaScriptCallbackForLabeledText(
        labeledText: IconButtonModel,
        value: Map<String, Any?>?,
        propertyUpdated: Int
    ) {
        if (value == null) {
            return
        }
        labeledText.update(value)
        notifyPropertyChanged(propertyUpdated)
    }

    fun handleJavaScriptCallbackForRadio(
        radioModel: RadioObservable,
        value: Map<String, Any?>?,
        propertyUpdated: Int
    ) {
        if (value == null) {
            return
        }

        // The index of the chosen radio option goes to the JS method as an Int.
        radioModel.bind(value) { jsMethod: String, item: Int ->
            viewModel.jsEngine.callMethod(viewModel.contextName, jsMethod, item)
        }
        notifyPropertyChanged(propertyUpdated)
    }

    fun handleJavaScriptCallbackForSpinner(
        spinner: DateSelectObservable,
        value: Map<String, Any?>?,
        propertyUpdated: Int
    ) {
        if (value == null) {
            return
        }
        // Each change made in the spinner passes an Int to the named JS method.
        spinner.bind(value) { jsMethod: String, item: Int ->
            viewModel.jsEngine.callMethod(viewModel.contextName, jsMethod, item)
        }
        notifyPropertyChanged(propertyUpdated)
    }

    /**
     * The slider model is only updated from the map; no user change is sent back to the engine.
     */
    fun handleJavaScriptCallbackForProgressBar(
        progressBarViewModel: SliderModel,
        value: Map<String, Any?>?
    ) {
        if (value == null) {
            return
        }
        progressBarViewModel.update(value)
    }

    fun handleJavaScriptCallbackForProgressBar(
        progressBarViewModel: SliderModel,
        value: Map<String, Any?>?,
        propertyUpdated: Int
    ) {
        if (value == null) {
            return
        }
        progressBarViewModel.update(value)
        notifyPropertyChanged(propertyUpdated)
    }

    fun handleJavaScriptCallbackForDate(
        dateViewModel: DatePickerModel,
        value: Map<String, Any?>?,
        propertyUpdated: Int,
        callMethod: Boolean = true
    ) {
        if (value == null) {
            return
        }
        // callMethod defaults to true; passing false sends the same method name and string value
        // through dispatchAction instead.
        dateViewModel.bind(value) { jsMethod: String, newValue: String ->
            if (callMethod) {
                viewModel.jsEngine.callMethod(viewModel.contextName, jsMethod, newValue)
            } else {
                viewModel.jsEngine.dispatchAction(viewModel.contextName, jsMethod, newValue)
            }
        }

        notifyPropertyChanged(propertyUpdated)
    }



    fun handleJavaScriptCallbackForButtonDispatchAction(buttonViewModel: ButtonModel, value: Map<String, Any?>?, onButtonClicked: (() -> Unit)? = null) {
        if (value == null) {
            return
        }
        // The action name is read before the model is updated; the cast throws if "onTapped" is
        // absent or not a String, and the model is then left unchanged.
        val onTapped = value["onTapped"] as String

        buttonViewModel.update(value) {
            // The local click hook runs before the engine action is dispatched.
            onButtonClicked?.invoke()
            viewModel.jsEngine.dispatchAction(viewModel.contextName, onTapped)
        }
    }

    fun handleJavaScriptCallbackForButtonDispatchAction(buttonViewModel: ButtonModel, value: Map<String, Any?>?, propertyUpdated: Int, onButtonClicked: (() -> Unit)? = null) {
        // This check repeats the one in the delegate so that a null value also skips the
        // notification below.
        if (value == null) {
            return
        }
        handleJavaScriptCallbackForButtonDispatchAction(buttonViewModel, value, onButtonClicked)
        notifyPropertyChanged(propertyUpdated)
    }

    private fun handleJavaScriptCallbackForButton(buttonViewModel: ButtonModel, value: Map<String, Any?>?, onButtonClicked: (() -> Unit)? = null) {
        if (value == null) {
            return
        }
        val onTapped = value["onTapped"] as String

        buttonViewModel.update(value) {
            onButtonClicked?.invoke()
            // This path uses callMethod rather than dispatchAction, which is what separates it
            // from handleJavaScriptCallbackForButtonDispatchAction.
            viewModel.jsEngine.callMethod(viewModel.contextName, onTapped)
        }
    }

    fun handleJavaScriptCallbackForButton(buttonViewModel: ButtonModel, value: Map<String, Any?>?, propertyUpdated: Int, onButtonClicked: (() -> Unit)? = null) {
        if (value == null) {
            return
        }
        // The private overload does the binding; this public one adds the view notification.
        handleJavaScriptCallbackForButton(buttonViewModel, value, onButtonClicked)
        notifyPropertyChanged(propertyUpdated)
    }
}
