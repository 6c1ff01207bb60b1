package app.shared.core.feature.common.data.json

import app.services.base.core.data.rfc.json.JsonParser
import json.JsonObjectWrapper

/**
 * Reads the DATA object out of a service's RFC response body; null when the body has none.
 */
object JsonResponseParser {

    @JvmStatic
    fun parse(body: String?): JsonObjectWrapper? = JsonParser.parseJsonObjectOrNull(body)
}
