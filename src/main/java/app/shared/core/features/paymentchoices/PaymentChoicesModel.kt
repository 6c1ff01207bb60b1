package app.shared.core.features.paymentchoices

import app.shared.core.common.pch.js.PchJsContexts

/**
 * The payment choices flow's shared state. reset gives the next flow a fresh script context.
 */
object PaymentChoicesModel {

    @JvmStatic
    fun reset() {
        PchJsContexts.clearAll()
    }
}
