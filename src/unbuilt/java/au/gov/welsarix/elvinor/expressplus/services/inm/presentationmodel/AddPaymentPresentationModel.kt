/*
 * Groups the who and what parts of adding a payment under one INMPresentationModel and its InmJs,
 * and asks the JavaScript view model whether the payment is ready and what its data is.
 */
package au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.services.inm.rhino.InmJs
import org.mozilla.javascript.NativeObject

class AddPaymentPresentationModel(
    private val context: Context,
    val inmPresentationModel: INMPresentationModel
) {
    private val inmJs: InmJs = inmPresentationModel.getInmJs()
    val whoPresentationModel: AddPaymentWhoPresentationModel
    val whatPresentationModel: AddPaymentWhatPresentationModel

    init {
       whoPresentationModel = AddPaymentWhoPresentationModel(context, inmPresentationModel)
       whatPresentationModel = AddPaymentWhatPresentationModel(context, inmPresentationModel)
    }


    /**
     * Any null or non-Boolean result from isReadyToSubmit counts as not ready.
     */
    val isReadyToSubmit: Boolean
        get() = inmPresentationModel.invokeJsFunction(inmJs.vm, "isReadyToSubmit") as? Boolean ?: false


    /**
     * Fetches the payment data once and passes the same object to both child models, so they
     * refresh from one snapshot. The object is null if the result is not a NativeObject.
     */
    fun refreshPaymentData() {
        val paymentData = inmPresentationModel.invokeJsFunction(inmJs.vm, "getPaymentData") as? NativeObject
        whoPresentationModel.refreshFromJs(paymentData)
        whatPresentationModel.refreshFromJs(paymentData)
    }
}
