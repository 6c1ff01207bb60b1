/*
 * Keeps two map-valued LiveData streams and a button model for the review-and-submit screen, and
 * subscribes to the view model's "HOME.REVIEW_SUBMIT.reviewInformation" path. Updates from that
 * path go through postReviewInformation into reviewInformation, which is the stream the fragment
 * renders. Null maps are dropped, so observers keep the last non-null value.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.reviewandsubmit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

abstract class ReviewAndSubmitBaseViewObservable(viewModel: AddressAccommodationContactViewModel) : AbstractAacViewObservable(viewModel) {
    /**
     * Writable only inside this class hierarchy; outside code reads it through the LiveData view
     * declared below.
     */
    val editableReviewInformation =  MutableLiveData<Map<String, @JvmSuppressWildcards Any>>()
    val editableReviewInformationData : LiveData<Map<String, @JvmSuppressWildcards Any>> = editableReviewInformation

    val reviewInformation =  MutableLiveData<Map<String, @JvmSuppressWildcards Any>>()
    val reviewInformationData : LiveData<Map<String, @JvmSuppressWildcards Any>> = reviewInformation

    val buttonState = ButtonModel()

    fun observeEditableReviewInformation() : String {
        // Returns whatever viewObserve returns, so getPropertyNames can collect it; the deep
        // option is passed along with the path.
        return viewObserve("HOME.REVIEW_SUBMIT.reviewInformation", getDeepOption(), ::postReviewInformation)
    }

    fun postReviewInformation(it: Map<String, Any>?) {
        // A null map posts nothing; postValue hands the value to the main thread, and quick
        // repeated posts may deliver only the latest.
        it?.run {
            reviewInformation.postValue(it)
        }
    }

    fun postEditableReviewInformation(it : Map<String, Any>?) {
        it?.run {
            editableReviewInformation.postValue(it)
        }
    }

}
