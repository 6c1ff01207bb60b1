/*
 * Presents a review screen's customer and partner tax-return answers as LiveData, read by key from
 * NLTRPresentationModel. refresh() resets both lodging flags, reads whether each person is shown,
 * and reads that person's lodging flag and non-lodging reason only when shown. It then posts the
 * visibility and the yes/no text. The setters keep the reason row in step: it is visible only for
 * a shown person who is not lodging. All values go out through postValue, so observers receive
 * them asynchronously on the main thread.
 */
package au.gov.welsarix.elvinor.nltr.presentationmodel

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.common.presentationmodel.CommonContextPM
import app.shared.core.ui.res.NavItemIds

class ReviewPresentationModel(
        private val context: Context,
        private val nltrPM: NLTRPresentationModel) : CommonContextPM(context) {

    /**
     * Reset to false at each refresh, so a person who is not shown reads as "no" and never shows a
     * reason row.
     */
    private var customerLodgingTaxReturn: Boolean = false
    private var partnerLodgingTaxReturn: Boolean = false

    private val _liveCustomerLodgingTaxReturnLiteral = MutableLiveData<String>()
    val liveCustomerLodgingTaxReturnLiteral: LiveData<String> = _liveCustomerLodgingTaxReturnLiteral

    private val _livePartnerLodgingTaxReturnLiteral = MutableLiveData<String>()
    val livePartnerLodgingTaxReturnLiteral: LiveData<String> = _livePartnerLodgingTaxReturnLiteral

    private val _liveShowCustomerVisibility = MutableLiveData<Int>(View.GONE)
    val liveShowCustomerVisibility: LiveData<Int> = _liveShowCustomerVisibility

    private val _liveShowPartnerVisibility = MutableLiveData<Int>(View.GONE)
    val liveShowPartnerVisibility: LiveData<Int> = _liveShowPartnerVisibility

    private val _liveCustomerNonLodgeReason = MutableLiveData<String?>()
    val liveCustomerNonLodgeReason: LiveData<String?> = _liveCustomerNonLodgeReason

    private val _livePartnerNonLodgeReason = MutableLiveData<String?>()
    val livePartnerNonLodgeReason: LiveData<String?> = _livePartnerNonLodgeReason

    private val _liveCustomerNonLodgeReasonVisible = MutableLiveData<Int>(View.GONE)
    val liveCustomerNonLodgeReasonVisible: LiveData<Int> = _liveCustomerNonLodgeReasonVisible

    private val _livePartnerNonLodgeReasonVisible = MutableLiveData<Int>(View.GONE)
    val livePartnerNonLodgeReasonVisible: LiveData<Int> = _livePartnerNonLodgeReasonVisible

    /**
     * refresh() assigns these directly rather than through setShowCustomer/setShowPartner, so the
     * reason visibility must be recomputed by another call.
     */
    private var showCustomer = false

    private var showPartner = false

    /**
     * Looks up the localised yes or no string each time it is read, so it always matches the
     * current flag.
     */
    val customerLodgingLiteral: String
        get() = if (customerLodgingTaxReturn) getString(NavItemIds.yes) else getString(NavItemIds.no)

    val partnerLodgingLiteral: String
        get() = if (partnerLodgingTaxReturn) getString(NavItemIds.yes) else getString(NavItemIds.no)

    fun refresh() {
        customerLodgingTaxReturn = false
        partnerLodgingTaxReturn = false

        // The unchecked casts throw if the key is absent or its value is not a Boolean.
        showCustomer = nltrPM["showCustomer"] as Boolean
        _liveShowCustomerVisibility.postValue(if (showCustomer) View.VISIBLE else View.GONE)
        showPartner = nltrPM["showPartner"] as Boolean
        _liveShowPartnerVisibility.postValue(if (showPartner) View.VISIBLE else View.GONE)

        // For a hidden person, the reason LiveData keeps whatever value it was last given.
        if (showCustomer) {
            customerLodgingTaxReturn = nltrPM["customer.lodgingTaxReturn"] as Boolean
            // The safe cast posts null when the reason is missing or not a String.
            _liveCustomerNonLodgeReason.postValue(nltrPM["customer.reasonNotLodging"] as? String)
        }
        if (showPartner) {
            partnerLodgingTaxReturn = nltrPM["partner.lodgingTaxReturn"] as Boolean
            _livePartnerNonLodgeReason.postValue(nltrPM["partner.reasonNotLodging"] as? String)
        }

        _liveCustomerLodgingTaxReturnLiteral.postValue(customerLodgingLiteral)
        _livePartnerLodgingTaxReturnLiteral.postValue(partnerLodgingLiteral)

        // These calls recompute reason visibility from the show flags just read. For example,
        // shown and not lodging gives VISIBLE, and not shown gives GONE.
        setCustomerLodgingTaxReturn(customerLodgingTaxReturn) // invoke the setter
        setPartnerLodgingTaxReturn(partnerLodgingTaxReturn) // invoke the setter

        // Because showCustomer and showPartner were assigned above, these calls find no change and
        // return without doing anything.
        setShowCustomer(showCustomer) // invoke the setter
        setShowPartner(showPartner) // invoke the setter
    }

    fun setCustomerLodgingTaxReturn(customerLodgingTaxReturn: Boolean) {
        this.customerLodgingTaxReturn = customerLodgingTaxReturn

        _liveCustomerLodgingTaxReturnLiteral.postValue(customerLodgingLiteral)
        updateCustomerNonLodgeReasonVisibility()
    }

    /**
     * Both flags must be current before this runs, so every setter updates its field first and
     * calls this afterwards.
     */
    fun updateCustomerNonLodgeReasonVisibility() {
        _liveCustomerNonLodgeReasonVisible.postValue(if (showCustomer && !customerLodgingTaxReturn) View.VISIBLE else View.GONE)
    }

    fun setPartnerLodgingTaxReturn(partnerLodgingTaxReturn: Boolean) {
        this.partnerLodgingTaxReturn = partnerLodgingTaxReturn

        _livePartnerLodgingTaxReturnLiteral.postValue(partnerLodgingLiteral)
        updatePartnerNonLodgeReasonVisibility()
    }

    fun updatePartnerNonLodgeReasonVisibility() {
        _livePartnerNonLodgeReasonVisible.postValue(if (showPartner && !partnerLodgingTaxReturn) View.VISIBLE else View.GONE)
    }

    /**
     * Acts only on a real change, so repeating the same value posts nothing.
     */
    fun setShowCustomer(showCustomer: Boolean) {
        if (this.showCustomer != showCustomer) {
            this.showCustomer = showCustomer
            updateCustomerNonLodgeReasonVisibility()
        }
    }

    fun setShowPartner(showPartner: Boolean) {
        if (this.showPartner != showPartner) {
            this.showPartner = showPartner
            updatePartnerNonLodgeReasonVisibility()
        }
    }

}
