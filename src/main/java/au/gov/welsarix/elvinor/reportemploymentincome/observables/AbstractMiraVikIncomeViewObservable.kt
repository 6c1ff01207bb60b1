package au.gov.welsarix.elvinor.reportemploymentincome.observables

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel
import au.gov.welsarix.jscore.AbstractJsEngineObservable
import bridge.observer.JsObservable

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

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun observeProperties() {
        observedProperties.addAll(getObservableIds())
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun unobserveProperties() {
        miraVikIncomeViewModel.unobserve(*observedProperties.toTypedArray())
        observedProperties.clear()
    }

    fun getStringResource(stringId: Int): String = context.getString(stringId)

    /**
     * A button the screen drives itself: its label, and an "onTapped" so that a tap reaches the
     * handler it is given.
     */
    fun buttonDataOf(label: String): Map<String, Any?> = mapOf("label" to label, "onTapped" to "onTapped")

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

    fun observeSelectInput(jsPropertyToObserve: String, label: String, optionList: SelectionListModel): String =
        viewObserveOptionListWithLabel(jsPropertyToObserve, label, optionList)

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
}
