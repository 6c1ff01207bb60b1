/*
 * Connects widget models to properties of a JavaScript engine. Each viewObserve* method registers
 * an observer through jsEngineViewModel.jsEngine.observe, after passing the property name through
 * convertToViewName, and returns the string that observe produces. When the engine pushes a value,
 * the callback feeds it into a model such as LiveData, a SingleSubject, a text holder, or a
 * button, list, date or text-field model, and most callbacks skip null values. Models that react
 * to the user get a lambda that sends the action string found in the value back through
 * jsEngineViewModel.dispatchAction, together with any selected index or raw entry. Subclasses
 * change how property names map to view names by overriding convertToViewName.
 */
package au.gov.welsarix.jscore

import android.app.Application
import android.content.Context
import android.text.Spanned
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.widget.markwon.DhsMarkdown
import au.gov.welsarix.widget.models.TextMessageViewModel
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel as AmountInputModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel as DateInputModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel as IndexListOptionState
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel as LabelTextItem
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DateSelectObservable as DateSelection
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable as TextHolder
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel as MessageLiveData
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsOptionsListViewModel as MultiTextListOptions
import io.reactivex.subjects.SingleSubject

/**
 * The only state is the shared jsEngineViewModel, since TAG and deepOption are computed getters,
 * so one instance can register any number of observers.
 */
abstract class AbstractJsEngineObservable(internal val jsEngineViewModel: AbstractJsEngineViewModel) {

    /**
     * A null value leaves the button untouched. onTapped is read once per update, and a missing or
     * non-String entry gives null, so a tap then only runs onButtonClicked. The local callback
     * runs before the JavaScript action is dispatched.
     */
    private fun handleJavaScriptCallbackForButtonDispatchAction(buttonViewModel: ActionHandler, value: Map<String, Any>?, onButtonClicked: (()-> Unit)? = null) {
        value?.let {
            val js = it["onTapped"] as? String
            buttonViewModel.update(it, {
                onButtonClicked?.invoke()
                js?.let { action->
                    jsEngineViewModel.dispatchAction(action)
                }
            })
        }
    }

    /**
     * Each link tapped in the rendered markdown sends its action string to
     * jsEngineViewModel.dispatchAction.
     */
    fun convertToMarkdownDispatchAction(markDownString: String, context: Context): Spanned {
        return DhsMarkdown.toMarkdownWithHandler(context, markDownString) {action ->
            jsEngineViewModel.dispatchAction(action)
        }
    }

    /**
     * Forwards the JavaScript method name and the entered text to the view model unchanged.
     */
    fun editFinished(jsMethod: String, entry: String) {
        jsEngineViewModel.editFinished(jsMethod, entry)
    }

    /**
     * Returns the name unchanged by default, so viewObserve watches the exact property name.
     * Subclasses can override this to map a name to a view-specific path. globalObserve never
     * calls it.
     */
    open fun convertToViewName(jsPropertyToObserve: String): String {
        return jsPropertyToObserve
    }

    /**
     * Unlike the other dispatchers, this one calls jsEngine.dispatchAction directly with
     * libraryContextName, and only the action from bind is passed on.
     */
    private fun handleJavaScriptCallbackForIndexListOption(listOptions: MultiTextListOptions, value: Map<String, Any>?) {
        value?.let {
            listOptions.bind(it, { action, selectedIndex ->
                jsEngineViewModel.jsEngine.dispatchAction(
                    jsEngineViewModel.libraryContextName,
                    action
                )
            })
        }
        // Runs on every update, including when value is null and bind was skipped.
        Logger.tag(TAG).log("listOptions Entries:${listOptions.getOptions()}")
    }

    /**
     * When callback is given, the unformatted entry goes through it and the result is dispatched.
     * Otherwise the unformatted entry itself is sent.
     */
    private fun handleJavaScriptCallbackForTextFieldDispatchAction(
        textFieldViewModel: AmountInputModel,
        value: Map<String, Any>?,
        callback: ((String)-> Any?)? = null
    ) {
        value?.let {
            Logger.tag(TAG).log("handleJavaScriptCallbackForTextFieldDispatchAction ${it["value"]}")
            textFieldViewModel.bind(it) { action, unFormattedValue ->
                if (callback != null) {
                    // The callback result is wrapped in a one-element array and spread into the
                    // vararg, so exactly one argument follows the action.
                    jsEngineViewModel.dispatchAction(action, *arrayOf(callback(unFormattedValue)) as Array<out Any>)
                } else {
                    jsEngineViewModel.dispatchAction(action, unFormattedValue)
                }
            }
        }
    }

    // Class name truncated to at most 23 characters for use as a log tag
    private val classNameForTag : String
        get() {
            // javaClass gives the runtime subclass, not this abstract class. Example: a
            // 30-character name keeps its first 23 characters, and a 23-character name goes
            // through substring(0, 23) unchanged.
            var className = javaClass.simpleName
            if (className.length >= 23) {
                className = className.substring(0, 23)
            }
            return className
        }

    /**
     * Recomputed on every access, so each log line carries the concrete subclass name.
     */
    val TAG: String
        get() {
            return classNameForTag
        }

    /**
     * Observes the property name as given and bypasses convertToViewName. The returned string
     * comes straight from jsEngine.observe.
     */
    fun <T> globalObserve(jsPropertyToObserve: String, options: HashMap<String, Any>? = null, callback: (T) -> Unit): String {
        return jsEngineViewModel.jsEngine.observe(jsEngineViewModel.libraryContextName, jsPropertyToObserve, options, callback)
    }

    fun <T> viewObserve(jsPropertyToObserve: String,options: HashMap<String, Any>? = null, callback: (T) -> Unit): String {
        // Example: with the default mapping, a property "amount" is observed as "amount", but an
        // override could rewrite it before the engine sees it.
        val viewName = convertToViewName(jsPropertyToObserve)
        return jsEngineViewModel.jsEngine.observe(jsEngineViewModel.libraryContextName, viewName, options, callback)
    }

    /**
     * Delegates to the view model with the map as given, and no name conversion is applied.
     */
    fun observeMap(jsMapToObserve: HashMap<String, Any>, options: HashMap<String, Any>? = null, callback: (Map<*, *>) -> Unit): String {
        return jsEngineViewModel.observeMap(jsMapToObserve, options, callback)
    }

    /**
     * No transform callback is passed, so edits are dispatched with the raw unformatted value.
     */
    fun viewObserveTextFieldDispatchAction(jsPropertyToObserve: String, textField: AmountInputModel): String {
        return viewObserve<Map<String, Any>?>(jsPropertyToObserve) { value ->
            handleJavaScriptCallbackForTextFieldDispatchAction(textField, value)
        }
    }

    fun viewObserveString(jsPropertyToObserve: String,mutableString: MutableLiveData<String>): String {
        return viewObserve<String?>(jsPropertyToObserve) { value ->
            value?.let {
                // postValue lets the engine callback run off the main thread. Nulls are dropped,
                // so the LiveData keeps its previous value.
                mutableString.postValue(it)
            }
        }
    }

    fun viewObserveString(jsPropertyToObserve: String, subject: SingleSubject<String>): String {
        return viewObserve<String?>(jsPropertyToObserve) { value ->
            if (value != null && subject.hasValue() == false) {
                subject.onSuccess(value)
            }
        }
    }

    /**
     * Unlike the LiveData and SingleSubject overloads, nulls are passed through. With no callback,
     * the observer is still registered but does nothing.
     */
    fun viewObserveString(jsPropertyToObserve: String, callback: ((value: String?) -> Unit)? = null): String {
        return viewObserve<String?>(jsPropertyToObserve) { value ->
            callback?.invoke(value)
        }
    }

    fun viewObserveDhsText(jsPropertyToObserve: String, dhsTextViewObservable: TextHolder): String {
        // Null values are handed to setOptionalLabel as they are, not filtered out.
        return viewObserve<String?>(jsPropertyToObserve) { value ->
            dhsTextViewObservable.setOptionalLabel(value)
        }
    }

    @Deprecated(
        "Requirement for 'Application' parameter unnecessary, use 'Context' parameter instead",
        ReplaceWith("viewObserveMarkDownTextDispatchAction(jsPropertyToObserve, dhsTextViewObservable, application.getContext()")
    )
    /**
     * The cast works because Application is a Context. It delegates to the three-argument
     * overload, so link taps are still dispatched to the engine.
     */
    fun viewObserveMarkDownTextDispatchAction(jsPropertyToObserve: String, dhsTextViewObservable: DhsMarkDownTextViewObservable, application: Application): String {
        return viewObserveMarkDownTextDispatchAction(jsPropertyToObserve, dhsTextViewObservable, application as Context)
    }

    /**
     * linkCallback may be null, and it is then passed to update as null.
     */
    fun viewObserveMarkDownTextDispatchAction(jsPropertyToObserve: String,
                                              dhsMarkDownTextViewObservable: DhsMarkDownTextViewObservable,
                                              context: Context,
                                              linkCallback: ((action: String) -> Unit)?): String {

        return  viewObserve<String?>(jsPropertyToObserve) { value ->
            value?.let {
                dhsMarkDownTextViewObservable.update(context, it, linkCallback)
            }
        }
    }

    /**
     * Default link handling sends each link action to jsEngineViewModel.dispatchAction.
     */
    fun viewObserveMarkDownTextDispatchAction(jsPropertyToObserve: String, dhsMarkDownTextViewObservable: DhsMarkDownTextViewObservable, context: Context): String {
        return viewObserveMarkDownTextDispatchAction(jsPropertyToObserve, dhsMarkDownTextViewObservable, context) { value ->
            jsEngineViewModel.dispatchAction(value)
        }
    }

    /**
     * Only non-null maps reach msgBox.update, together with the context captured by the observer.
     */
    fun viewObserveMessageBox(context: Context, jsPropertyToObserve: String, msgBox: TextMessageViewModel): String {

        return  viewObserve<Map<String, Any>?>(jsPropertyToObserve) { value ->
            value?.let {
                msgBox.update(context, it)

            }
        }
    }

    /**
     * A new markdown builder is created on every call, with links dispatched as engine actions.
     * The built instance is then bound together with the value map.
     */
    fun updateMarkDownMsgBox(value: Map<String, Any>, msgBox: MessageLiveData,context: Context) {
        val markdown = DhsMarkdown.Builder(context)
        markdown.withLinkHandler{
            jsEngineViewModel.dispatchAction(it)
        }
        msgBox.bindMarkdown(context,markdown.build(),value)
    }

    fun viewObserveMarkDownMessageBox(jsPropertyToObserve: String, msgBox: MessageLiveData, context: Context): String {
        return viewObserve<Map<String, Any>?>(jsPropertyToObserve) { value ->
            value?.let {
                updateMarkDownMsgBox(value, msgBox, context)
            }
        }
    }

    fun viewObserveSpinnerDispatchAction(
        jsPropertyToObserve: String,
        listOptions: DateSelection
    ): String {
        // Registered with deepOption, where "deep" is true. This is the only viewObserve call in
        // this class that passes options.
        return viewObserve<Map<String, Any>?>(
            jsPropertyToObserve,
            deepOption
        ) { value ->
            value?.let {
                listOptions.bind(
                    it
                ) { js, selectedOptionIndex ->
                    jsEngineViewModel.dispatchAction(js, selectedOptionIndex)
                }
            }
        }
    }

    fun viewObserveButtonDispatchAction(jsPropertyToObserve: String,button: ActionHandler, onButtonClicked: (()-> Unit)? = null): String {
        return viewObserve<Map<String, Any>?>(jsPropertyToObserve) { value ->
            handleJavaScriptCallbackForButtonDispatchAction(button, value, onButtonClicked)
        }

    }

    /**
     * A fresh map is built on each access, so a caller that mutates the returned map cannot affect
     * later observers.
     */
    val deepOption: HashMap<String,Any>
        get()  {
            val map = hashMapOf<String,Any>("deep" to true)
            return map
        }

    /**
     * The action is dispatched first, and the local callback gets the selected index only after
     * dispatchAction returns.
     */
    fun handleJavaScriptCallbackForIndexListOptionDispatchAction(
        listOptions: IndexListOptionState,
        value: Map<String, Any>?,
        callback: (( Int ) -> Unit )?
    ) {
        value?.let {
            listOptions.bindOptions(it) { action, selectedIndex ->
                jsEngineViewModel.dispatchAction(action)
                callback?.invoke(selectedIndex)
            }
        }
        // Logs even when value is null and no binding happened.
        Logger.tag(TAG).log("listOptions Entries:${listOptions.getOptionLabels()}")
    }

    fun viewObserveIndexOptionsDispatchAction(
        jsPropertyToObserve: String,
        listOptions: IndexListOptionState
    ): String {
        // Same as the three-argument overload with no index callback.
        return viewObserveIndexOptionsDispatchAction(jsPropertyToObserve, listOptions, null)
    }


    fun viewObserveIndexOptionsDispatchAction(jsPropertyToObserve: String, listOptions: IndexListOptionState, callback: ((Int) -> Unit)?): String {
        return viewObserve<Map<String, Any>?>(jsPropertyToObserve) { value ->
            handleJavaScriptCallbackForIndexListOptionDispatchAction(listOptions, value, callback)
        }
    }

    fun viewObserveIndexOptionsListMultiText(jsPropertyToObserve: String, listOptions: MultiTextListOptions): String {
        return viewObserve<Map<String, Any>?>(jsPropertyToObserve) { value ->
            handleJavaScriptCallbackForIndexListOption(listOptions, value)
        }
    }

    fun viewObserveLabeledText(jsPropertyToObserve: String, labeledText: LabelTextItem): String {
        return viewObserve<Map<String, Any>?>(jsPropertyToObserve) { value ->
            value?.let {
                labeledText.update(it)
            }
        }
    }

    fun viewObserveDateFieldDispatchAction(jsPropertyToObserve: String, dateField: DateInputModel): String {
        return viewObserve<Map<String, Any>?>(jsPropertyToObserve) { value ->
            value?.let {
                dateField.bind(it) { action, unFormattedValue ->
                    jsEngineViewModel.dispatchAction(action, unFormattedValue)
                }
            }
        }

    }

    /**
     * Builds one new LabelTextItem per map, in input order, and fills each one through update. The
     * ArrayList is presized to the input. A null list returns null, and an empty list returns an
     * empty list.
     */
    fun handleJavaScriptCallbackForLabeledTextListArray(value: List<Map<String, Any>>?) : List<LabelTextItem>? {

        value?.let {
            val wTextList = ArrayList<LabelTextItem>(it.size)
            it.forEach { map ->
                val labelText  =  LabelTextItem()
                labelText.update(map)
                wTextList.add(labelText)
            }
            return wTextList
        }

        return null

    }

}
