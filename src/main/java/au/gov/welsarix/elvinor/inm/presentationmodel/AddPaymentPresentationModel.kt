/*
 * Groups the who and what sub-models of an add-payment screen and links them to the JavaScript
 * view model that INMPresentationModel exposes. Both sub-models are built from the same context
 * and parent model, so they work against the same InmJs. Queries go to JavaScript through
 * callJsFunction. loadPaymentData hands a single payment-data object to both sub-models.
 */
package au.gov.welsarix.elvinor.inm.presentationmodel

import android.content.Context

import au.gov.welsarix.elvinor.inm.rhino.InmJs

import org.mozilla.javascript.NativeObject

class AddPaymentPresentationModel(context: Context, inmPresentationModel: INMPresentationModel) {
    private val context: Context
    private val inmPresentationModel: INMPresentationModel
    private val whoPresentationModel: AddPaymentWhoPresentationModel
    private val whatPresentationModel: AddPaymentWhatPresentationModel
    private val inmJs: InmJs

    init {
        this.context = context
        this.inmPresentationModel = inmPresentationModel
        inmJs = inmPresentationModel.inmJs
        whoPresentationModel = AddPaymentWhoPresentationModel(context, inmPresentationModel)
        whatPresentationModel = AddPaymentWhatPresentationModel(context, inmPresentationModel)
    }

    fun getWhatPresentationModel(): AddPaymentWhatPresentationModel {
        return whatPresentationModel
    }

    fun getWhoPresentationModel(): AddPaymentWhoPresentationModel {
        return whoPresentationModel
    }

    fun getInmPresentationModel(): INMPresentationModel {
        return inmPresentationModel
    }

    /**
     * Any result that is not a Boolean, including null, is treated as not ready.
     */
    fun isReadyToSubmit(): Boolean {
        return inmPresentationModel.callJsFunction(
            inmJs.getVm(),
            "isReadyToSubmit"
        ) as? Boolean ?: false
    }

    /**
     * A result that is not a NativeObject becomes null and is still passed on. The who model is
     * refreshed before the what model.
     */
    fun loadPaymentData() {
        val paymentData = inmPresentationModel.callJsFunction(
            inmJs.getVm(),
            "getPaymentData"
        ) as? NativeObject
        whoPresentationModel.refreshFromPaymentData(paymentData)
        whatPresentationModel.refreshFromPaymentData(paymentData)
    }
}
