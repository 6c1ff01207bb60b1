/*
 * Supplies the not-eligible screen from the shared view model: three markdown texts, a close
 * button and a list of future cards built from raw maps. initialObservedProperties ties each one
 * to a HOME.NOT_ELIGIBLE key, and links in the markdown go to handleUrlClick. When card data
 * arrives, parseFutureCards rebuilds futureCards in place and passes that same list to the
 * callback the fragment supplied.
 */
package au.gov.welsarix.addressaccommodationcontact.views.noteligible

import android.content.Context
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.TextNextViewObservable
import au.gov.welsarix.widget.markwon.handleUrlClick
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable
import app.common.core.resources.CardTextIds
import app.common.core.resources.model.cards.FutureCard
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import app.common.core.ui.text.TextHolder

/**
 * The callback receives this class's own futureCards list, which is cleared on the next update, so
 * a receiver that keeps it must copy it first.
 */
class NotEligibleViewObservable(aacViewModel: AddressAccommodationContactViewModel,
                                val context: Context,
                                private val updateFutureCards: (List<FutureCard>) -> Unit)
    : TextNextViewObservable(aacViewModel) {

    /* -----------------------------------------------------------------------------------------
     *  Data Observers
     *------------------------------------------------------------------------------------------ */

    val instructionalTextObservable = DhsMarkDownTextViewObservable()
    val reasonTextObservable = DhsMarkDownTextViewObservable()
    val contactUsTextObservable = DhsMarkDownTextViewObservable()

    /* -----------------------------------------------------------------------------------------
     *  UI Observers
     * ----------------------------------------------------------------------------------------- */

    val closeButtonObservable = ActionHandler()

    /* -----------------------------------------------------------------------------------------
     *  Locally Stored or Derived State
     * -----------------------------------------------------------------------------------------*/

    val futureCards = ArrayList<FutureCard>()

    /* -----------------------------------------------------------------------------------------
     *  Business Logic
     * -----------------------------------------------------------------------------------------*/

    private fun parseFutureCards(data: List<Map<String, Any>?>?) {
        // Clearing first means each update replaces the cards. With null data the list ends up
        // empty but the callback is not called, so the cards already shown stay on screen.
        futureCards.clear()

        if (data != null) {
            // Every entry must be a non-null map with String values under heading, startDateText
            // and detailsText, otherwise the `as String` cast throws.
            data.forEach { m ->
                val heading = TextHolder(id = CardTextIds.heading)
                heading.text = m?.get("heading") as String

                val startDateText = TextHolder(id = CardTextIds.startDateText)
                startDateText.text = m?.get("startDateText") as String

                val detailsText = TextHolder(id = CardTextIds.detailsText)
                detailsText.text = m?.get("detailsText") as String

                futureCards.add(
                        FutureCard(
                                heading = heading,
                                startDateText = startDateText,
                                detailsText = detailsText))
            }

            // The callback runs once, after every card is built. A non-null empty list still
            // triggers it, and that clears the cards shown.
            updateFutureCards(futureCards)
        }
    }

    /**
     * This getter is computed on each read, so every helper call is made again each time the
     * property is read.
     */
    override val initialObservedProperties: List<String>
        get() {
        return listOf(
                viewObserveMarkDownTextDispatchAction("HOME.NOT_ELIGIBLE.instructionalText", instructionalTextObservable, context) { value: String -> handleUrlClick(value, context) },
                viewObserveMarkDownTextDispatchAction("HOME.NOT_ELIGIBLE.reasonText", reasonTextObservable, context) { value: String -> handleUrlClick(value, context) },
                viewObserveMarkDownTextDispatchAction("HOME.NOT_ELIGIBLE.contactUsText", contactUsTextObservable, context) { value: String -> handleUrlClick(value, context) },
                viewObserveButtonDispatchAction("HOME.NOT_ELIGIBLE.closeButton", closeButtonObservable),
                viewObserve("HOME.NOT_ELIGIBLE.addressDetailsCards") { list: List<Map<String, Any>?>? -> parseFutureCards(list) })
    }
}
