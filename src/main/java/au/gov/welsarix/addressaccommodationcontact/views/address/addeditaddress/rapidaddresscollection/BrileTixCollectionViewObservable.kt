/*
 * Drives the rapid address collection screen on top of the remote search base. It observes the
 * address text field, the select input, the overseas address button and the screen title. The Next
 * button dispatches "didSelectNext" when dispatchIfReady allows it, and otherwise builds a dialog
 * asking for an address. Each observed title is stored, and it is posted as a TitleChangeEvent
 * only when publishTitleChange is called.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.addeditaddress.rapidaddresscollection

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.events.TitleChangeEvent
import au.gov.welsarix.widget.DhsDialog
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler

class BrileTixCollectionViewObservable(
    aacViewModel: AddressAccommodationContactViewModel,
    lifecycleOwner: LifecycleOwner,
    context: Context
) :
    AbstractRemoteSearchViewObservable(lifecycleOwner, aacViewModel, context) {

    val overseasButtonState = ActionHandler()

    private var title: String = ""

    init {
        // With text typed and nothing selected, dispatchIfReady returns false, and the dialog is
        // built with the constructor's context.
        nextButton.update(nextOptions(), listener = {
            if (!dispatchIfReady("didSelectNext")) {
                val builder = DhsDialog.createDefault()
                builder.setMessageText("Please select an address")
                builder.build(context)
            }
        })

    }

    override val initialObservedProperties: List<String>
        get() = listOf(
            viewObserveTextFieldDispatchAction(
                "ADDRESS_ADD_EDIT.RAPID_ADDRESS_COLLECTION.addressInput",
                searchTextInput
            ),
            observeSelectInput("ADDRESS_ADD_EDIT.RAPID_ADDRESS_COLLECTION.selectInput"),
            observeButton("ADDRESS_ADD_EDIT.RAPID_ADDRESS_COLLECTION.overseasAddressButton", overseasButtonState),
            observeTitle("ADDRESS_ADD_EDIT.RAPID_ADDRESS_COLLECTION.screenTitle")
        )

    private fun setTitle(value: String) {
        title = value
    }

    fun publishTitleChange() {
        TitleChangeEvent(title).post()
    }

    private fun observeTitle(jsPropertyToObserve: String): String {
        // A null title is ignored, so the previously stored title stays.
        return viewObserve(jsPropertyToObserve, callback = { title: String? ->
            title?.let { setTitle(it) }
        })
    }

}
