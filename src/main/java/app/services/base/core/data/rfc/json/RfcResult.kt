package app.services.base.core.data.rfc.json

import json.JsonObjectWrapper

/**
 * The outcome of one RFC (OData) call: Success with the parsed DATA object (null when the body did
 * not parse) or Error with a message and an optional cause.
 */
sealed class RfcResult {
    data class Success(val json: JsonObjectWrapper?) : RfcResult()

    data class Error(val message: String, val throwable: Throwable? = null) : RfcResult()
}
