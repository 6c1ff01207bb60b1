/*
 * Holds the data for the review-and-submit screen. It exposes two read-only LiveData maps backed
 * by private mutable copies, so only this class and its subclasses can post to them.
 * observeReviewInformation passes "HOME.REVIEW_SUBMIT.reviewInformation" to viewObserve with a
 * callback into postReviewInformation, and subclasses list the returned String among their
 * observed properties. editState is a ButtonModel handed out for button binding.
 */
package au.gov.welsarix.addressaccommodationcontact.views.reviewandsubmit

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler

abstract class ReviewAndSubmitBaseViewObservable(context: Context, aacViewModel: AddressAccommodationContactViewModel) :
    AbstractAacViewObservable(aacViewModel) {

    private val mutableEditedInformation = MutableLiveData<Map<String,Any>>()
    val editedInformation: LiveData<Map<String,Any>> = mutableEditedInformation

    private val mutableReviewInformation = MutableLiveData<Map<String, Any>>()
    val reviewInformation: LiveData<Map<String, Any>> = mutableReviewInformation

    val editState: ActionHandler = ActionHandler()

    /**
     * Returns whatever viewObserve returns, so a subclass can include the call directly in
     * initialObservedProperties.
     */
    fun observeReviewInformation(): String = viewObserve(
        "HOME.REVIEW_SUBMIT.reviewInformation",
        deepOption,
        { it: Map<String, Any>? -> postReviewInformation(it) })

    fun postReviewInformation(it: Map<String, Any>?) {
        // A null map is dropped, so observers keep the last review map instead of receiving null;
        // postValue also lets this run off the main thread.
        if (it != null) {
            mutableReviewInformation.postValue(it)
        }
    }

    fun postEditedInformation(value: Map<String, Any>?) {
        if (value != null) {
            mutableEditedInformation.postValue(value)
        }
    }

}
