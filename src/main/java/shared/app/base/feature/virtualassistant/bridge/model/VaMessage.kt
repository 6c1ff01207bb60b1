package shared.app.base.feature.virtualassistant.bridge.model

import au.gov.welsarix.centrelinkexpressplus.library.va.json.MessageType

/**
 * A message the virtual assistant page posts to the app: {"type": "...", "ref": "...", "value": {...}}.
 * [ref] names the request, so the answer posted back can be matched to it.
 */
open class VaMessage(val type: MessageType, val ref: String)

/**
 * FETCH_DATA: {"value": {"url": "...", "options": {"method": "...", "headers": {...}}}}.
 */
class RequestData(ref: String, val value: Value) : VaMessage(MessageType.FETCH_DATA, ref) {

    class Value(val url: String, val options: Options)

    class Options(val method: String?, val headers: Map<String, String>)

    val hasMethod: Boolean
        get() = !value.options.method.isNullOrEmpty()

    /** A relative url is taken from the portal's base url; a full one is used as it is. */
    fun buildUrl(portalBaseUrl: String): String =
        if (value.url.startsWith("http://") || value.url.startsWith("https://")) value.url
        else "$portalBaseUrl/${value.url.trimStart('/')}"
}

/**
 * POST_DATA: {"value": {"urlPath": "...", "data": {...}}}; the data goes to the portal as JSON text.
 */
class PostData(ref: String, val value: Value) : VaMessage(MessageType.POST_DATA, ref) {

    class Value(val urlPath: String, val data: Body)

    class Body(val json: String)
}
