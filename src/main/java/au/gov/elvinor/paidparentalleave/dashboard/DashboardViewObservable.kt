/*
 * Turns raw lists of maps arriving under the ids "Cards" and "LabelValues" into typed lists
 * exposed as LiveData for the dashboard. getObservableIds registers a handler for each id through
 * viewObserve and returns the ids it yields. Each update builds a fresh list and publishes it with
 * postValue, so the handlers may run off the main thread.
 */
package au.gov.elvinor.paidparentalleave.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.elvinor.paidparentalleave.PaidParentalLeaveAbstractViewObservable
import au.gov.elvinor.paidparentalleave.PaidParentalLeaveViewModel
import bridge.observer.JsObservable
import shared.mobile.leave.app.model.CardData
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel as LabelTextItem

/**
 * Class to expose observable fields to the data binding view for the dashboard screen
 *
 */
class DashboardViewObservable(viewModel: PaidParentalLeaveViewModel) :
    PaidParentalLeaveAbstractViewObservable(viewModel),
    JsObservable {

    /**
     * Mutable backing is private and the public property is read-only, so only this class
     * publishes cards.
     */
    private val cardsData = MutableLiveData<List<CardData>>()
    val cards: LiveData<List<CardData>> = cardsData

    private val labelValuesData = MutableLiveData<List<LabelTextItem>>()
    val labelValues: LiveData<List<LabelTextItem>> = labelValuesData

    private fun updateCards(cards: List<Map<String, Any?>>?) {
        val cardList = mutableListOf<CardData>()
        cards?.forEach {
            // Every card map must hold all four keys with non-null values of these types, or the
            // cast throws.
            val hidden = it["hidden"] as Boolean
            val title = it["title"] as String
            val description = it["description"] as String
            val onTapped = it["onTapped"] as String

            cardList.add(CardData(hidden, title, description, onTapped))
        }
        // A null input posts an empty list, which clears every tile from the screen.
        cardsData.postValue(cardList)
    }

    private fun updateLabelValues(labeledValuesData: List<Map<String, Any?>>?) {
        val values = mutableListOf<LabelTextItem>()
        labeledValuesData?.forEach {
            val label = LabelTextItem()
            // The whole map goes to the item's own update, which fills in its fields.
            label.update(it as Map<String, Any>)
            values.add(label)
        }
        this.labelValuesData.postValue(values)
    }

    override fun getObservableIds(): List<String> {
        return listOf(
            viewObserve("LabelValues") { values: List<Map<String, Any?>>? ->
                updateLabelValues(values)
            },
            viewObserve("Cards") { cards: List<Map<String, String>>? ->
                updateCards(cards)
            }
        )
    }
}
