/*
 * Connects a virtual assistant web page running in a WebView with native HTTP calls. The page
 * calls the @JavascriptInterface methods, and postMessage parses its raw string into a VaMessage
 * that handleMessage dispatches by type. fetchDataFromBackEnd and postDataToBackEnd run requests
 * on the IO dispatcher against the trimmed portal base URL. They wrap each outcome as JSON tagged
 * with the request's ref and pass it to postMessageToVirtualAssistant, which injects it into the
 * page on the main dispatcher. Subclasses supply logTag and may override handleMessage.
 */
package au.gov.welsarix.centrelinkexpressplus.library.va

import android.content.Context
import android.os.Build
import android.webkit.JavascriptInterface
import android.webkit.WebView

import au.gov.welsarix.elvinor.network.HttpResponse
import au.gov.welsarix.centrelinkexpressplus.library.va.json.MessageType
import au.gov.welsarix.widget.DhsDialog

import au.gov.welsarix.elvinor.expressplus.libs.network.HttpConnectionManager
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils
import shared.app.base.feature.virtualassistant.bridge.model.ErrorEnvelope
import shared.app.base.feature.virtualassistant.bridge.model.PostData
import shared.app.base.feature.virtualassistant.bridge.model.RequestData
import shared.app.base.feature.virtualassistant.bridge.model.ResultEnvelope
import shared.app.base.feature.virtualassistant.bridge.model.VaMessage
import shared.app.base.feature.virtualassistant.bridge.model.VaMessageParser
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

abstract class AbstractVirtualAssistantJavaScriptInterface(
        private val webView: WebView,
        portalBaseUrl: String,
        private val readyCallback: (() -> Unit)?
) {
    // Drop a trailing slash so request paths can be appended with "/".
    private val portalBaseUrl = if (portalBaseUrl.endsWith("/")) portalBaseUrl.dropLast(1) else portalBaseUrl

    /**
     * Used when the request has no method: a GET with the request's headers passed as given.
     */
    private fun sendSimpleRequest(data: RequestData): HttpResponse {
        return HttpConnectionManager().httpGetWithHeaders("${data.buildUrl(portalBaseUrl)}", data.value.options.headers, "")
    }

    private fun sendMethodRequest(data: RequestData): HttpResponse {
        // Used when the request names a method: the headers are encoded first and the method comes
        // from the request options, with null body arguments.
        return HttpConnectionManager().run { executeHttp("${data.buildUrl(portalBaseUrl)}", buildEncodedHeaders(data.value.options.headers), null, data.value.options.method, null) }
    }

    fun fetchDataFromBackEnd(data: RequestData) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val response = if (data.hasMethod) sendMethodRequest(data) else sendSimpleRequest(data)
                val envelope = ResultEnvelope(data.ref, response)
                postMessageToVirtualAssistant(envelope.toJson())
            } catch (ex: Exception) {
                val envelope = ErrorEnvelope(data.ref, ex)
                postMessageToVirtualAssistant(envelope.toJson())
            }
        }
    }

    fun postDataToBackEnd(data: PostData) {
        GlobalScope.launch(Dispatchers.IO) {
            // The base URL had any trailing slash removed, so a base ending in "/" plus urlPath
            // "a/b" joins with exactly one slash.
            val response = HttpConnectionManager().postJson("$portalBaseUrl/${data.value.urlPath}", data.value.data.json, "")

            // On success the body is forwarded, with null becoming an empty string. On failure the
            // status and body are only logged, and the page receives the localized unavailable
            // message instead.
            if (response.isSuccess) {
                postResult(data.ref, data.value.urlPath, response.responseAsString ?: "")
            } else {
                Logger.tag(logTag).e("Failed to post data: ${response.statusCode} ${response.responseAsString}")
                postError(data.ref, data.value.urlPath, webView.context.getString(R.string.bm_va_unavailable))
            }
        }
    }

    private fun postResult(ref: String, urlPath: String, result: String) {
        val json = JSONObject()
        json.put("ref", ref)
        json.put("urlPath", urlPath)
        // A body that parses to a JSON object or array is nested as structured JSON. Anything else
        // stays the original text. For example, "42" parses to a number, fails takeIf and is sent
        // as the string "42", and an empty body throws JSONException and is sent as "".
        json.put("result", try { JSONTokener(result).nextValue().takeIf { it is JSONObject || it is JSONArray } ?: result } catch (ex: JSONException) { result })
        val resultString = json.toString()

        postMessageToVirtualAssistant(resultString)
    }

    private fun postError(ref: String, urlPath: String, error: String) {
        val json = JSONObject()
        json.put("ref", ref)
        json.put("urlPath", urlPath)
        json.put("error", error)
        val resultString = json.toString()

        postMessageToVirtualAssistant(resultString)
    }

    fun postMessageToVirtualAssistant(json: String) {
        GlobalScope.launch(Dispatchers.Main) {
            // json is spliced in unquoted as a script literal, so it must already be valid JSON
            // text.
            val scriptString = "window.postMessage($json, '*')"

            Logger.tag(logTag).verbose("Posting to VA: '%s'", scriptString)

            // evaluateJavascript needs KitKat or later. Older devices see a dialog, and the
            // message is never delivered.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webView.evaluateJavascript(scriptString, null)
            } else {
                val builder = DhsDialog.createDefault()
                builder.setTitleText("Sorry")
                builder.setMessageText("Your phone does not support this functionality.")

                builder.build(webView.context)
            }
        }
    }

    @JavascriptInterface
    fun log(message: String) {
        Logger.tag(logTag).verbose("console: %s", message)
    }

    @JavascriptInterface
    fun logHtml(html: String) {
        if (AppUtils.getInstance().isProductionBuild()) {
            return
        }
        Logger.tag(logTag).d(html)
    }

    @JavascriptInterface
    fun postMessage(data: String?) {
        // data may be null, which logs as "null" and reaches the parser unchanged.
        Logger.tag(logTag).verbose(data.toString())

        handleMessage(VaMessageParser.parse(data))
    }

    open fun handleMessage(message: VaMessage) {
        when (message.type) {
            // READY runs the callback only if one was given. Every other type is just logged.
            MessageType.READY -> readyCallback?.invoke()
            MessageType.CONNECTING -> Logger.tag(logTag).d("Bot is connecting")
            MessageType.CONNECTED -> Logger.tag(logTag).i("Bot is connected")
            MessageType.ACK -> Logger.tag(logTag).d("Received ACK")
            else -> Logger.tag(logTag).warn("Unhandled message ${message.type}")
        }
    }

    abstract val logTag: String

    /**
     * Exposes the WebView's context to subclasses.
     */
    val context: Context
        get() = webView.context
}
