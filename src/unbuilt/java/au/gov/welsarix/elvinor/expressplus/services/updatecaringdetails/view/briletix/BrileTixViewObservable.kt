/*
 * Holds the bindable state for the address search screen and keeps it in step with two script-side
 * model paths: the search input and the next button. Each update of the input path refreshes the
 * search field model, the selections and the hasSelections flag, and the name of the handler the
 * fragment later uses to send typed text back.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.briletix

import android.content.Context
import androidx.databinding.Bindable
import androidx.lifecycle.LifecycleOwner
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.getColorCompat
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextMessageViewModel
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.UpdateTortaRexViewModel
import au.gov.welsarix.centrelinkexpressplus.R
import app.mapping.asMapList
import app.mapping.asMutableMap
import kotlinx.coroutines.CoroutineDispatcher

class BrileTixViewObservable(
    private val context: Context,
    lifecycleOwner: LifecycleOwner,
    private val updateTortaRexViewModelLocal: UpdateTortaRexViewModel,
    mainDispatcher: CoroutineDispatcher
) :
    AbstractRemoteSearchViewObservable(lifecycleOwner, updateTortaRexViewModelLocal, mainDispatcher) {

    @Bindable
    var hasSelections = false
        set(value) {
            field = value
            // Tells data binding that the flag changed so views bound to it refresh; writing the
            // field alone would not update them.
            notifyPropertyChanged(225)
        }

    @Bindable
    val messageViewModel = TextMessageViewModel(
        mainDispatcher = mainDispatcher
    ).apply {
        setMessage(
            "Please enter address of the other carer.",
            context.getColorCompat(R.color.bt_elvinor_blue)
        )
    }

    @Bindable
    val searchHint: String = "Search for address"

    var onChangedHandler: String? = null
        private set

    /**
     * A null value is ignored, so the field keeps its last state rather than being cleared.
     */
    fun updateTextField(textFieldViewModel: TextFieldModel, value: Map<String, Any?>?) {
        if (value != null) {
            textFieldViewModel.update(value)
        }
    }

    private fun dispatchOnChanged(map: Map<String, Any?>) {
        // Only acts when the key holds a non-null value; a non-string value such as 5 sets the
        // handler to null, while an absent key leaves the old handler in place.
        map["onChanged"]?.let { onChangedHandler = it as? String }
    }

    override fun getObservableIds(): List<String> = listOf(
        updateTortaRexViewModelLocal.observe("sharedCarerVM.brileTixInput") {
            updateTextField(searchTextField, it)
            if (it != null) {
                it["selections"]?.asMutableMap()?.let { payload ->
                    val selections = payload["value"]?.asMapList()
                    // For example, a value list of two maps gives true, while an empty or
                    // unconvertible list gives false; if selections itself cannot be read as a
                    // map, the flag keeps its previous value.
                    hasSelections = selections != null && selections.isNotEmpty()
                    updateSelections(payload)
                }
                this.dispatchOnChanged(it)
            }
        },
        updateTortaRexViewModelLocal.observe("sharedCarerVM.nextButton") {
            updateButton(nextButtonViewModel, it)
        }
    )
}
