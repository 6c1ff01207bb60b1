/*
 * Binds a search-with-selections screen to state held in UpdateTortaRexViewModel. getObservableIds
 * registers one observer on the input path and one on the next-button path. The input observer
 * copies the map into searchField, sets hasSelections from the "selections" value list, emits
 * those selections, and keeps the onChanged action name. The fragment reads onChangedHandler on
 * each text change.
 */
package au.gov.welsarix.lib.updatecaringdetails.view.briletix

import android.content.Context
import androidx.databinding.Bindable
import androidx.lifecycle.LifecycleOwner
import app.shared.core.ui.utils.ContextUtils.getColour
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel as AmountInputModel
import au.gov.welsarix.lib.updatecaringdetails.BR2
import app.shared.core.lib.caring.ColourIds
import au.gov.welsarix.lib.updatecaringdetails.UpdateTortaRexViewModel
import au.gov.welsarix.widget.models.TextMessageViewModel

class BrileTixViewObservable(
    private val context: Context,
    lifecycleOwner: LifecycleOwner,
    private val updateTortaRexViewModelLocal: UpdateTortaRexViewModel
) :
    AbstractRemoteSearchViewObservable(lifecycleOwner, updateTortaRexViewModelLocal) {

    @Bindable
    var hasSelections: Boolean = false
        set(value) {
            // Each assignment notifies the binding, even when the value is the same.
            field = value
            notifyPropertyChanged(BR2.hasSelections)
        }

    @Bindable
    val hint: String = "Search for address"

    @Bindable
    val messageViewModel = TextMessageViewModel().apply {
        setLabelAndColour(
            "Please enter address of the other carer.",
            getColour(context, ColourIds.message_text)
        )
    }

    /**
     * Returns the id from each observe registration to the base class.
     */
    override fun getObservableIds(): List<String> = listOf(
            updateTortaRexViewModelLocal.observe("sharedCarerVM.brileTixInput") { it: Map<String, Any?>? ->
                applyTextFieldValue(searchField, it)
                // Only a map-shaped "selections" entry is used. For example, {"value": []} sets
                // hasSelections to false, while a list with one map sets it to true.
                it?.get("selections")?.let {
                    if(it is MutableMap<*, *>){
                        val selections = it as MutableMap<String, Any>

                        val list = selections["value"] as List<Map<String, Any>>
                        hasSelections = list.isNotEmpty()
                        emitMultiSelectArray(selections)
                    }
                }
                // When the map has no onChanged entry, the previously stored handler is kept.
                it?.let { storeOnChanged(it) }
            },
            updateTortaRexViewModelLocal.observe("sharedCarerVM.nextButton") { it: Map<String, Any>? ->
                handleJavaScriptCallbackForButton(nextButton, it)
            }
        )

    fun applyTextFieldValue(textFieldViewModel: AmountInputModel, value: Map<String, Any?>?) {
        // A null map leaves the text field model unchanged.
        value?.let {
            textFieldViewModel.update(it)
        }
    }

    var onChangedHandler: String? = null
        private set

    // Keeps the JavaScript action to dispatch when the search text changes
    private fun storeOnChanged(value: Map<String, Any?>) {
        // A non-string onChanged value sets the handler to null.
        value["onChanged"]?.let { action -> onChangedHandler = action as? String }
    }
}
