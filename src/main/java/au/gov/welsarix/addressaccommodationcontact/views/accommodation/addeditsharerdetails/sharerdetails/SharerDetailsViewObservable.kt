/*
 * Exposes the sharer details review map and the edit, remove and undo buttons to the fragment,
 * each observed by name through the base observable.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.addeditsharerdetails.sharerdetails

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class SharerDetailsViewObservable(aacViewModel: AddressAccommodationContactViewModel) :
    AbstractAacViewObservable(aacViewModel) {
    /**
     * Starts as null and then keeps the last non-null map. The setter drops null, so a later null
     * from the observed property leaves the earlier review data in place.
     */
    var reviewInfo: MutableMap<String, Any>? = null
        private set(value) {
            if (value != null) {
                field = value
            }
        }

    override val initialObservedProperties: List<String>
        get() {
        // Copied into a local before the list is built, and that copy is what the reviewInfo
        // observation uses.
        val deepOption = deepOption
        return listOf(
            viewObserve<MutableMap<String, Any>>(
                "ADD_EDIT_SHARER_DETAILS.SHARER_DETAILS.reviewInfo",
                deepOption
            ) { value ->
                reviewInfo = value
            },

            viewObserveButtonDispatchAction("ADD_EDIT_SHARER_DETAILS.SHARER_DETAILS.editButton", secondaryButton),
            viewObserveButtonDispatchAction("ADD_EDIT_SHARER_DETAILS.SHARER_DETAILS.removeButton", deleteButton),
            viewObserveButtonDispatchAction("ADD_EDIT_SHARER_DETAILS.SHARER_DETAILS.undoButton", saveButton)
        )
    }
}
