package app.shared.core.feature.dortavan.repository

import app.core.common.data.paydest.model.PayDestUpdateResult
import json.JsonObjectWrapper

/**
 * Turns the payment-destination service's DATA into the models the verify and receipt screens show.
 */
interface DortaVanRepository {
    fun toVerifyData(data: JsonObjectWrapper): PayDestUpdateResult?
    fun toReceiptData(data: JsonObjectWrapper): PayDestUpdateResult?
}
