package app.shared.core.feature.dortavan.repository

import app.core.common.data.paydest.model.PayDestUpdateResult
import json.JsonObjectWrapper

/**
 * Reads the first entry of DATA's PAYMENT_DESTINATION list (account title, BSB, account number);
 * null when the list is missing or empty.
 */
class DortaVanRepositoryImpl : DortaVanRepository {

    override fun toVerifyData(data: JsonObjectWrapper): PayDestUpdateResult? = firstDestination(data)

    override fun toReceiptData(data: JsonObjectWrapper): PayDestUpdateResult? = firstDestination(data)

    private fun firstDestination(data: JsonObjectWrapper): PayDestUpdateResult? {
        val destinations = data.getJsonArray("PAYMENT_DESTINATION") ?: return null
        val destination = (if (destinations.length() > 0) destinations.getObject(0) else null) ?: return null
        return PayDestUpdateResult(
            destination.getString("DIRECT_CREDIT_ACT_TITLE"),
            destination.getString("BSB_NUM"),
            destination.getString("DIRECT_CREDIT_ACT_NUM")
        )
    }
}
