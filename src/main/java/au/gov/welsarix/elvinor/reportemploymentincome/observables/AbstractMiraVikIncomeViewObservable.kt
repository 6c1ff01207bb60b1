package au.gov.welsarix.elvinor.reportemploymentincome.observables

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel
import au.gov.welsarix.jscore.AbstractJsEngineObservable
import app.base.common.ui.components.AmountInputModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel
import bridge.observer.JsObservable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Base of the income report's observables: observes the script properties named by
 * getObservableIds while the screen is resumed. The screens' helpers below are written for this
 * build (the screens call them; they stand nowhere).
 */
abstract class AbstractMiraVikIncomeViewObservable(
    private val miraVikIncomeViewModel: MiraVikIncomeViewModel,
    protected val context: Context
) : AbstractJsEngineObservable(miraVikIncomeViewModel), JsObservable {

    private val observedProperties = mutableListOf<String>()

    abstract fun getObservableIds(): List<String>

    fun registerLifecycleObserver(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    private var resetAction: (() -> Unit)? = null

    /** Runs [action] each time the screen shows again, before its fields are read from the script. */
    fun setOnResetAction(action: () -> Unit) {
        resetAction = action
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun observeProperties() {
        resetAction?.invoke()
        observedProperties.addAll(getObservableIds())
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun unobserveProperties() {
        miraVikIncomeViewModel.unobserve(*observedProperties.toTypedArray())
        observedProperties.clear()
    }

    fun getStringResource(stringId: Int): String = context.getString(stringId)

    private val titleData = MutableLiveData("")

    /** The screen's heading. */
    val title: LiveData<String> = titleData

    fun setTitle(value: String) = titleData.postValue(value)

    fun <T> callIfNotNull(value: T?, callback: (T) -> Unit) {
        value?.let(callback)
    }

    /**
     * A text of the script by its key: the app's string of that name where there is one, else the
     * text itself; [params] are put in its placeholders.
     */
    fun t(text: String, vararg params: String): String {
        val id = context.resources.getIdentifier(text, "string", context.packageName)
        val value = if (id != 0) context.getString(id) else text
        return getFormattedMessage(value, *params) ?: value
    }

    /**
     * A button the screen drives itself: its label, and an "onTapped" so that a tap reaches the
     * handler it is given.
     */
    fun buttonDataOf(label: String): Map<String, Any?> = mapOf("label" to label, "onTapped" to "onTapped")

    /** A button of a list under [label]; a tap hands [onTapped] to the script. */
    fun getButtonData(label: String, onTapped: String): Map<String, Any> = mapOf("label" to label, "onTapped" to onTapped)

    /**
     * Observes a button of the script under the app's own [label]; a tap runs [onButtonClicked],
     * then hands the button's action to the script.
     */
    fun observeButtonAddLabel(jsPropertyToObserve: String, label: String, button: ButtonModel,
                              onButtonClicked: (() -> Unit)? = null): String {
        return viewObserve<Map<String, Any?>?>(jsPropertyToObserve) { value ->
            value?.let {
                button.update(it + ("label" to label)) { action ->
                    onButtonClicked?.invoke()
                    miraVikIncomeViewModel.dispatchAction(action)
                }
            }
        }
    }

    /**
     * A string of the app with [args] put in its placeholders.
     */
    fun formatString(stringId: Int, vararg args: Any?): String = context.getString(stringId, *args)

    /**
     * Observes an option list of the script under the app's own [label]; a chosen option's action
     * goes to the script.
     */
    fun viewObserveOptionListWithLabel(jsPropertyToObserve: String, label: String, optionList: SelectionListModel): String {
        return viewObserve<Map<String, Any>?>(jsPropertyToObserve) { value ->
            handleJavaScriptCallbackForIndexListOptionDispatchAction(optionList, value?.plus("label" to label), null)
        }
    }

    /** The same as [viewObserveOptionListWithLabel], under the names other screens call it by. */
    fun createOptionListObservable(jsPropertyToObserve: String, label: String, optionList: SelectionListModel): String =
        viewObserveOptionListWithLabel(jsPropertyToObserve, label, optionList)

    fun observeOptionList(jsPropertyToObserve: String, label: String, optionList: SelectionListModel): String =
        viewObserveOptionListWithLabel(jsPropertyToObserve, label, optionList)

    fun observeSelectInput(jsPropertyToObserve: String, label: String, optionList: SelectionListModel): String =
        viewObserveOptionListWithLabel(jsPropertyToObserve, label, optionList)

    /** An option list of the script (its map [value]) shown under the app's own [label]. */
    @Suppress("UNCHECKED_CAST")
    fun setDefaultViewModelOutput(value: Map<String, Any?>, label: String, optionList: SelectionListModel) =
        handleJavaScriptCallbackForIndexListOptionDispatchAction(optionList, (value + ("label" to label)) as Map<String, Any>, null)

    /** As [setDefaultViewModelOutput]; [onSelectedLabel] is given the label of the option chosen. */
    @Suppress("UNCHECKED_CAST")
    fun updateSelectInput(value: Map<String, Any?>, label: String, optionList: SelectionListModel,
                          onSelectedLabel: ((String?) -> Unit)? = null) =
        handleJavaScriptCallbackForIndexListOptionDispatchAction(optionList, (value + ("label" to label)) as Map<String, Any>) {
            onSelectedLabel?.invoke(optionList.getOptionLabels().getOrNull(it))
        }

    fun updateDateModel(value: Map<String, Any>, label: String, optionList: SelectionListModel) =
        setDefaultViewModelOutput(value, label, optionList)

    /** A date field of the script (its map [value]) under the app's own [label]; a picked date goes to the script. */
    fun updateDateModel(value: Map<String, Any?>, label: String, field: DatePickerModel) =
        field.bind(value + ("label" to label)) { action, date -> miraVikIncomeViewModel.editFinished(action, date) }

    /** A number field of the script (its map [value]) under the app's own [label]. */
    fun updateFieldInJsonPath(value: Map<String, Any?>, label: String, field: AmountInputModel) =
        field.update(value + ("label" to label))

    /** A button of the script (its map [value]) under the app's own [label]; a tap hands its action to the script. */
    fun sendAction(label: String, button: ButtonModel, value: Map<String, Any?>) =
        button.update(value + ("label" to label)) { action -> miraVikIncomeViewModel.dispatchAction(action) }

    /** Hours and minutes as they are read out: "7 hours 30 minutes". */
    fun formatHoursAndMinutes(hours: String, minutes: String): String = "${formatHours(hours)} $minutes minutes"

    /** An activity type of the script as it is shown. */
    fun formatActivityType(activityType: String): String = getFormattedMessage(activityType) ?: activityType

    /** A number of hours as it is read out: "1 hour", "7.5 hours". */
    fun formatHours(hours: String): String = if (hours == "1") "1 hour" else "$hours hours"

    fun populateOptions(value: Map<String, Any?>, question: String, options: SelectionListModel) =
        setDefaultViewModelOutput(value, question, options)

    fun updateOptionList(value: Map<String, Any?>, label: String, optionList: SelectionListModel) =
        setDefaultViewModelOutput(value, label, optionList)

    fun formatResource(stringId: Int, vararg args: Any?): String = formatString(stringId, *args)

    /** A message of the script with its placeholders emptied; the text as it is when they don't fit. */
    fun formatText(text: String): String = getFormattedMessage(text) ?: text

    fun resolveString(stringId: Int, vararg args: Any?): String = formatString(stringId, *args)

    fun requireStringResource(stringId: Int): String = getStringResource(stringId)

    fun buildOptionSelect(jsPropertyToObserve: String, label: String, optionList: SelectionListModel): String =
        viewObserveOptionListWithLabel(jsPropertyToObserve, label, optionList)

    /**
     * A message of the script with its parameters put in its %s places (a parameter it doesn't
     * have is left out); null when the text's placeholders don't fit.
     */
    fun getFormattedMessage(text: String, vararg params: String): String? = try {
        String.format(text, *params, *Array(10) { "" })
    } catch (e: java.util.IllegalFormatException) {
        null
    }

    /**
     * The declaration's information text; with click to chat on, it tells that help is at hand
     * by chat.
     */
    fun buildInfoMessage(clickToChatEnabled: Boolean): String = getStringResource(
        if (clickToChatEnabled) R.string.rei_declaration_info_pnx else R.string.rei_declaration_info)

    /** A button the screen drives itself, under [label] (see [buttonDataOf]). */
    fun createActionLabel(label: String): Map<String, Any?> = buttonDataOf(label)

    /** A typed amount or number without the currency sign, separators and spaces. */
    fun removeFormatting(value: String): String = value.replace(Regex("[$,\\s]"), "")

    /** Observes a number field of the script under the app's own [label]. */
    fun viewObserveAmountFieldWithLabel(jsPropertyToObserve: String, label: String, field: AmountInputModel): String {
        return viewObserve<Map<String, Any?>?>(jsPropertyToObserve) { value ->
            value?.let { field.update(it + ("label" to label)) }
        }
    }

    /** Observes a date field of the script under the app's own [label]; a picked date goes to the script. */
    fun viewObserveDateFieldWithLabelDispatchAction(jsPropertyToObserve: String, label: String, field: DatePickerModel): String {
        return viewObserve<Map<String, Any?>?>(jsPropertyToObserve) { value ->
            value?.let {
                field.bind(it + ("label" to label)) { action, date -> miraVikIncomeViewModel.editFinished(action, date) }
            }
        }
    }

    /** A script date (yyyy-MM-dd) as "d MMMM"; the text as it is when it is no such date. */
    fun formatDate(date: String): String = formatDate(date, "d MMMM")

    /** A script date (yyyy-MM-dd) as "d MMMM yyyy"; the text as it is when it is no such date. */
    fun formatDateAlternate(date: String): String = formatDate(date, "d MMMM yyyy")

    /**
     * A period from [start] to [end] (script dates): "1 - 14 December 2026", "28 November - 11
     * December 2026" or, across years, both dates in full.
     */
    fun formatMixedDateRange(start: String, end: String): String {
        val startFormat = when {
            start.take(4) != end.take(4) -> "d MMMM yyyy"
            start.take(7) != end.take(7) -> "d MMMM"
            else -> "d"
        }
        return "${formatDate(start, startFormat)} - ${formatDate(end, "d MMMM yyyy")}"
    }

    private fun formatDate(date: String, pattern: String): String = try {
        SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date)
            ?.let { SimpleDateFormat(pattern, Locale.ENGLISH).format(it) } ?: date
    } catch (e: ParseException) {
        date
    }

    /** The text of one of the script's messages with its parameters put in. */
    fun getMessageText(message: Map<String, Any?>): String? {
        val text = message["text"] as? String ?: return null
        val params = (message["params"] as? List<*>)?.map { it?.toString() ?: "" } ?: emptyList()
        return getFormattedMessage(text, *params.toTypedArray())
    }

    /** The script's messages as one text, a blank line between them; null when none has text. */
    fun getMessagesFromList(messages: List<Map<String, Any?>>): String? =
        messages.mapNotNull { getMessageText(it) }.filter { it.isNotBlank() }
            .takeIf { it.isNotEmpty() }?.joinToString("\n\n")
}
