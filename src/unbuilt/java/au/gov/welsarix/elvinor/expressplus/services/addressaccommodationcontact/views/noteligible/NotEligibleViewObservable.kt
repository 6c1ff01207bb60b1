/*
 * Backs the not-eligible screen: it registers keyed observations for three markdown texts, a close
 * button and a list of card data, and returns the resulting ids to its parent class. Links tapped
 * in any of the three texts open a browser confirmation dialog for that URL. Card data arrives as
 * a list of maps, is turned into FutureCardViewObservable instances and is pushed to the view
 * through the updateFutureCards callback given by the fragment.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.noteligible

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.libs.model.BrowserConfirmDialogDetails
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.openBrowserConfirmDialog
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.TextNextViewObservable
import au.gov.welsarix.centrelinkexpressplus.R

class NotEligibleViewObservable(
        aacViewModel: AddressAccommodationContactViewModel,
        val context: Context,
        private val updateFutureCards: (List<FutureCardViewObservable>)->Unit): TextNextViewObservable(aacViewModel) {

    val instructionalTextObservable = DhsMarkDownTextViewObservable()
    val reasonTextObservable = DhsMarkDownTextViewObservable()
    val contactUsTextObservable = DhsMarkDownTextViewObservable()
    private val closeButtonObservable: ButtonModel = ButtonModel()

    /**
     * Reused across updates; the callback receives this same list instance, not a copy.
     */
    private val futureCards = mutableListOf<FutureCardViewObservable>()


    /**
     * Rebuilds the cards from scratch on each update. For two maps, each holding the heading,
     * startDateText and detailsText keys, two cards are built in order, and the callback runs once
     * with a list of size 2. An empty list still triggers the callback, which clears the screen.
     * For null data the list is cleared but the callback is not called, so cards already shown
     * stay on screen.
     */
    private fun buildFutureCards(data:List<Map<String, Any>?>?){
        futureCards.clear()

        if (data != null) {
            data.forEach {
                // Each card uses three text styles: title for the heading, sub-heading for the
                // start date and body for the details.
                val header = DhsLabelObservable(R.style.bt_title)
                header.setOptionalLabel(it?.get("heading") as String)

                val startDate = DhsLabelObservable(R.style.bt_sub_heading)
                startDate.setOptionalLabel(it?.get("startDateText") as String)

                val details = DhsLabelObservable(R.style.bt_body)
                details.setOptionalLabel(it?.get("detailsText") as String)

                futureCards.add(FutureCardViewObservable(header,startDate,details))
            }

            updateFutureCards(futureCards)
        }
    }

    /**
     * Each entry pairs a content key with the observable it fills; the keys must match the names
     * the view model publishes under HOME.NOT_ELIGIBLE.
     */
    override fun getObservableIds(): List<String> {
        return listOf(
                viewObserveMarkDownTextDispatchAction(
                        "HOME.NOT_ELIGIBLE.instructionalText",
                        instructionalTextObservable,
                        context
                ) {
                    // The lambda argument is the link target tapped in the text, passed on to
                    // build the dialog.
                    openBrowserConfirmDialog(BrowserConfirmDialogDetails.buildForUrl(context, it))
                },
                viewObserveMarkDownTextDispatchAction(
                        "HOME.NOT_ELIGIBLE.reasonText",
                        reasonTextObservable,
                        context
                ) {
                    openBrowserConfirmDialog(BrowserConfirmDialogDetails.buildForUrl(context, it))
                },
                viewObserveMarkDownTextDispatchAction(
                        "HOME.NOT_ELIGIBLE.contactUsText",
                        contactUsTextObservable,
                        context
                ) {
                    openBrowserConfirmDialog(BrowserConfirmDialogDetails.buildForUrl(context, it))
                },
                viewObserveButtonDispatchAction(
                        "HOME.NOT_ELIGIBLE.closeButton",
                        closeButtonObservable),
                viewObserve("HOME.NOT_ELIGIBLE.addressDetailsCards") { data: List<Map<String, Any>?>? ->
                    buildFutureCards(data)
                }
        )
    }



}
