/*
 * Holds the LiveData for a screen that asks the user to confirm or supply bank details. The screen
 * shows a loading state until bindModel receives an update result. bindModel keeps the result,
 * hides the loader, shows the button and chooses the confirm texts or the provide texts by
 * hasBankDetails. isConfirmed reads the same flag from the kept result.
 */
package au.gov.welsarix.elvinor.dortavan.viewobservables

import android.content.Context
import android.text.Spanned
import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import au.gov.welsarix.widget.markwon.DhsMarkdown

import bridge.observer.JsObservable

import app.core.common.data.paydest.model.PayDestUpdateResult

class VerifyViewObservable(context: Context, lifecycleOwner: LifecycleOwner) : JsObservable {

    /**
     * Null until bindModel runs; isConfirmed depends on it.
     */
    var model: PayDestUpdateResult? = null

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    val mutableLoadingVisibility = MutableLiveData(View.VISIBLE)

    val mutableTitle = MutableLiveData("Payment destination")

    /**
     * Rendered once when the object is built, so it is a plain value rather than LiveData.
     */
    val description: Spanned = DhsMarkdown.toMarkdown(context, "Payment destination for **Commonwealth Seniors Health Card**")

    var mutableBody = MutableLiveData<String?>()
    val body: LiveData<String?> = mutableBody

    val mutableConfirmVisibility = MutableLiveData(View.GONE)
    val confirmVisibility: LiveData<Int> = mutableConfirmVisibility

    //Stores the account related values
    val mutableAccountName = MutableLiveData<String?>()
    val accountName: LiveData<String?> = mutableAccountName

    val mutableAccountNumber = MutableLiveData<String?>()
    val accountNumber: LiveData<String?> = mutableAccountNumber

    val mutableBsb = MutableLiveData<String?>()
    val bsb: LiveData<String?> = mutableBsb

    val mutableButtonText = MutableLiveData<String?>()
    val buttonText : LiveData<String?> = mutableButtonText

    val mutableButtonVisibility = MutableLiveData(View.GONE)
    val buttonVisibility: LiveData<Int> = mutableButtonVisibility

    /**
     * Returns false while no result has been bound, the same as for a result without bank details.
     */
    fun isConfirmed(): Boolean {
        return model?.hasBankDetails ?: false
    }

    fun bindModel(model: PayDestUpdateResult) {
        this.model = model
        mutableLoadingVisibility.postValue(View.GONE)
        mutableButtonVisibility.postValue(View.VISIBLE)

        // Only this branch shows the confirm section and fills the account fields. The provide
        // branch leaves them at their initial GONE and empty values on a first bind, or at their
        // earlier values after a rebind.
        if (model.hasBankDetails) {
            mutableTitle.postValue("Confirm bank details")
            mutableBody.postValue("We need you to confirm your bank account details are correct, so we can pay you the one off Economic Support Payment of $750.")
            mutableConfirmVisibility.postValue(View.VISIBLE)
            mutableButtonText.postValue("These details are correct")
            mutableAccountName.postValue(model.accountName)
            mutableAccountNumber.postValue(model.accountNumber)
            mutableBsb.postValue(model.bsb)
        } else {
            mutableTitle.postValue("Provide bank details")
            mutableBody.postValue("We need you to provide your bank account details, so we can pay you the one off Economic Support Payment of $750.")
            mutableButtonText.postValue("Add bank details")
        }
    }
}
