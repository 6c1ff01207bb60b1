/*
 * A data-binding item for one payment type. A click flips isChecked and asks the shared entry
 * model to push the selected payment types again.
 */
package au.gov.welsarix.elvinor.expressplus.services.dortavan.presentationmodel

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.centrelinkexpressplus.R

class PaymentOption(
    private val dortaVanPresentationModel: DortaVanPresentationModel,
    val paymentType: String,
    var isChecked: Boolean
) : BaseObservable() {

    /**
     * Style and visibility are fixed from the initial isChecked. onClick neither changes them nor
     * notifies bindings.
     */
    @JvmField
    @Bindable
    var textStyle: Int = if (isChecked) {
        R.style.bold_text_style
    } else {
        R.style.bold_normal_style
    }

    @JvmField
    @Bindable
    var visibility: Int = if (isChecked) {
        View.VISIBLE
    } else View.GONE

    fun onClick() {
        isChecked = !isChecked
        dortaVanPresentationModel.entryModel?.pushSelectedPaymentTypes()
    }
}
