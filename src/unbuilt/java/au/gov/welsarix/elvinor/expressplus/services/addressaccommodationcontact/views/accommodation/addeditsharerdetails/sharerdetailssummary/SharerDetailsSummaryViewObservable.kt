/*
 * Turns the shared view model's sharer card data into SharerDetailsSummaryViewModel tiles and
 * exposes the add and next buttons. The cardData entry is watched through getPropertyNames, and
 * each update runs updateCards. That method builds a button and a status pill for every card map.
 * It then posts the new list together with whether the list is non-empty. The fragment observes
 * sharers to redraw its tiles.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.addeditsharerdetails.sharerdetailssummary

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import app.models.PillViewItem

class SharerDetailsSummaryViewObservable(
    aacViewModel: AddressAccommodationContactViewModel,
    protected val context: Context
) :
    AbstractAacViewObservable(aacViewModel) {
    val addButton = ButtonModel()
    val nextButton = ButtonModel()
    private val mutableSharers =
        MutableLiveData<ArrayList<SharerDetailsSummaryViewModel>>()
    val sharers: LiveData<ArrayList<SharerDetailsSummaryViewModel>> =
        mutableSharers
    private val mutableHasSharers = MutableLiveData<Boolean>()
    val hasSharers: LiveData<Boolean> = mutableHasSharers

    /**
     * Maps a status code to a labelled pill; for example, WARNING gives an Edited pill. Any other
     * status gives null, so the tile shows no pill.
     */
    protected fun pillFor(statusText: String): PillViewItem? {
        when (statusText) {
            "WARNING" -> return PillViewItem.warning("Edited").build(context)
            "INFORMATION" -> return PillViewItem.information("New").build(context)
            "DISABLE" -> return PillViewItem.disabled("Removed").build(context)
        }

        return null
    }

    private fun updateCards(theValue: List<MutableMap<String, Any?>>?) {
        // A null update is ignored, leaving the previously posted sharers and hasSharers
        // unchanged.
        val value: List<MutableMap<String, Any?>> = theValue ?: return

        val updatedSharers = ArrayList<SharerDetailsSummaryViewModel>()
        for (action: MutableMap<String, Any?> in value) {
            val btn = ButtonModel()
            val label = action["label"] as? String
            // A missing, non-string or blank label hides the card's button; for example, a label
            // of two spaces sets hidden to true. The flag is written into the map before the map
            // is handed to the button.
            val hidden = label == null || label.isBlank()
            action["hidden"] = hidden

            // Button actions are sent to the JS engine under the view model's context name.
            btn.update(action) { jsMethod ->
                viewModel.jsEngine.dispatchAction(viewModel.contextName, jsMethod)
            }
            val pill: PillViewItem? = pillFor(action["status"] as String)

        val cardVm = SharerDetailsSummaryViewModel(pill, action["name"] as String, btn)
            updatedSharers.add(cardVm)
        }

        mutableSharers.postValue(updatedSharers)
        mutableHasSharers.postValue(!updatedSharers.isEmpty())
    }

    override fun getPropertyNames(): List<String> {
        val indpropNames: List<String> = listOf(
                viewObserve("ADD_EDIT_SHARER_DETAILS.SHARER_DETAILS_SUMMARY.cardData")
                { value: List<MutableMap<String, Any?>>? -> this.updateCards(value) },
            observeButton("ADD_EDIT_SHARER_DETAILS.SHARER_DETAILS_SUMMARY.addButton",
                addButton),
            observeButton("ADD_EDIT_SHARER_DETAILS.SHARER_DETAILS_SUMMARY.nextButton",
                nextButton)
        )
        return indpropNames
    }
}
