/*
 * Wraps one optional PaymentOption for a list row: visibility follows its selected flag, the label
 * is its help text and the id is its display text, and a null option gives GONE, null label and
 * id, and the last-payment background.
 */
package au.gov.welsarix.elvinor.advances.presentationmodel

import android.content.Context
import android.view.View

import au.gov.welsarix.elvinor.advances.model.PaymentOption
import au.gov.welsarix.elvinor.common.presentationmodel.CommonContextPM

import app.shared.core.design.resources.DrawableIds
import app.shared.core.design.resources.StringKeys

/**
 * The Presentation Model which takes a payment option and presents it for display
 */
class PaymentOptionItemPresentationModel(context:Context,
                                         val paymentOption: PaymentOption?) : CommonContextPM(context) {

    fun getVisibility(): Int? {
        // Only a selected option shows; GONE rather than INVISIBLE also frees the view's layout
        // space.
        return if (paymentOption != null && paymentOption.selected) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun getLabel(): String? {
        return paymentOption?.helpText
    }

    fun getBackgroundRes(): Int {
        // The background depends on matching displayText to the BILLPAY_KEY string, and any other
        // text picks the last-payment selector.
        return if (paymentOption?.displayText == getString(StringKeys.BILLPAY_KEY)) {
            DrawableIds.billpay_collection_option_selector
        } else {
            DrawableIds.last_payment_collection_option_selector
        }
    }

    fun getOptionId(): String? {
        return paymentOption?.displayText
    }

}
