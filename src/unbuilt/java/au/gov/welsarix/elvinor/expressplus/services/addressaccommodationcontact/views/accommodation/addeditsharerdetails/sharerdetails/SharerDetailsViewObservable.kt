/*
 * Feeds the sharer details screen from the shared view model by watching the review info entry and
 * three button entries under ADD_EDIT_SHARER_DETAILS.SHARER_DETAILS. Review data arrives through
 * postValues and is republished as the values LiveData that the fragment observes.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.addeditsharerdetails.sharerdetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class SharerDetailsViewObservable(aacViewModel: AddressAccommodationContactViewModel): AbstractAacViewObservable(aacViewModel) {
        private val mutableValues = MutableLiveData<Map<String, Any>>()
        val values: LiveData<Map<String, Any>>
            get() = mutableValues

        /**
         * Null maps are dropped, so observers keep the last non-null review data; postValue lets
         * this be called off the main thread.
         */
        fun postValues(value: Map<String, Any>?) {
            if (value != null) {
                mutableValues.postValue(value)
            }
        }

    override val propertyNames: List<String>
        get() {
        // Each helper call returns a String, and the four results form the list this property
        // reports.
        var indpropNames: List<String> = listOf<String>(
            viewObserve("ADD_EDIT_SHARER_DETAILS.SHARER_DETAILS.reviewInfo", deepOption,
                { value: Map<String, Any>? -> this.postValues(value) }),
            viewObserveButtonDispatchAction("ADD_EDIT_SHARER_DETAILS.SHARER_DETAILS.editButton",
                editButton),
            viewObserveButtonDispatchAction("ADD_EDIT_SHARER_DETAILS.SHARER_DETAILS.removeButton",
                removeButton),
            viewObserveButtonDispatchAction("ADD_EDIT_SHARER_DETAILS.SHARER_DETAILS.undoButton",
                undoButton)
        )
        return indpropNames
    }
}
