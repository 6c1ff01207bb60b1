package shared.app.base.feature.virtualassistant.bridge.model

import au.gov.welsarix.elvinor.network.HttpResponse
import org.json.JSONObject

/**
 * The answer to a FETCH_DATA request posted back to the page: {"ref", "status", "result"}, the
 * result being the response's text.
 */
class ResultEnvelope(private val ref: String, private val response: HttpResponse) {

    fun toJson(): String = JSONObject()
        .put("ref", ref)
        .put("status", response.statusCode)
        .put("result", response.responseAsString ?: "")
        .toString()
}

/**
 * A FETCH_DATA request that could not be made, posted back to the page: {"ref", "error"}.
 */
class ErrorEnvelope(private val ref: String, private val error: Exception) {

    fun toJson(): String = JSONObject()
        .put("ref", ref)
        .put("error", error.message ?: error.javaClass.simpleName)
        .toString()
}
