/*
 * Turns the observed summary card data into SharerCardItem objects and publishes them as LiveData
 * for the fragment, together with whether any cards exist. The add and next button models are kept
 * up to date through observeButton. Each card gets its own button model, whose actions go to the
 * view model's JS engine.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.addeditsharerdetails.sharerdetailssummary

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import app.core.feature.aac.views.accommodation.sharers.cards.SharerCardItem
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import app.core.feature.widget.status.CardStrings

class SharerDetailsSummaryViewObservable(
    aacViewModel: AddressAccommodationContactViewModel,
    private val context: Context
) : AbstractAacViewObservable(aacViewModel) {
    val addButtonModel = ActionHandler()
    val nextButtonModel = ActionHandler()
    private val cardsData = MutableLiveData<ArrayList<SharerCardItem>>()
    val cards: LiveData<ArrayList<SharerCardItem>> = cardsData
    private val hasCardsData = MutableLiveData<Boolean>()
    val hasCards: LiveData<Boolean> = hasCardsData

    /**
     * Maps a status code to a built label. For example, WARNING gives the warning style with the
     * text Edited. Any other code gives null for the card's status.
     */
    fun toStatusLabel(s: String): CardStrings? {
        return when (s) {
            "DISABLE" -> CardStrings.disabled("Removed").build(context)
            "INFORMATION" -> CardStrings.information("New").build(context)
            "WARNING" -> CardStrings.warning("Edited").build(context)
            else -> null
        }
    }

    private fun updateCardsDetails(theValue: List<MutableMap<String, Any>>?) {
        // A null list is ignored, which leaves the last posted cards and hasCards unchanged.
        theValue?.let {
            val cardList = arrayListOf<SharerCardItem>()
            for (data in it) {
                val cardModel = ActionHandler()
                // A card without a usable label is hidden
                data["hidden"] = (data["label"] as? String)?.isBlank() ?: true
                // The hidden flag is written into the incoming map before update runs. No label or
                // a label of spaces gives true, while a label such as Sam gives false. The
                // callback forwards the string it receives to the JS engine under the library
                // context name.
                cardModel.update(data) { jsMethod ->
                    aacViewModel.jsEngine.dispatchAction(
                        aacViewModel.libraryContextName,
                        jsMethod
                    )
                }
                // Each map must hold strings for status and name. A missing or non-string value
                // throws here.
                cardList.add(
                    SharerCardItem(
                        status = toStatusLabel(data["status"] as String),
                        name = data["name"] as String,
                        actionButtonModel = cardModel
                    )
                )
            }
            // postValue allows this to run off the main thread. cards is posted before hasCards,
            // and both come from the same list.
            cardsData.postValue(cardList)
            hasCardsData.postValue(cardList.isNotEmpty())
        }
    }

    override val initialObservedProperties: List<String>
        get() = listOf(
        viewObserve<List<MutableMap<String, Any>>>(
            "ADD_EDIT_SHARER_DETAILS.SHARER_DETAILS_SUMMARY.cardData"
        ) { value ->
            updateCardsDetails(value)
        },
        observeButton("ADD_EDIT_SHARER_DETAILS.SHARER_DETAILS_SUMMARY.addButton", addButtonModel),
        observeButton("ADD_EDIT_SHARER_DETAILS.SHARER_DETAILS_SUMMARY.nextButton", nextButtonModel)
    )
}
