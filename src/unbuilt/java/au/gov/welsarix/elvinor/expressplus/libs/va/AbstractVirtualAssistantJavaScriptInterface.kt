/*
 * Bridges a web-based virtual assistant running in a WebView with native networking and logging.
 * Page JavaScript calls the annotated methods: postMessage parses the raw string with
 * MessageFactory and passes it to handleMessage, which subclasses override to route requests.
 * Back-end reads and posts run on ioDispatcher inside lifecycleScope, and the token fetch runs on
 * that scope's own dispatcher. Each result is turned into a JSON string and sent back through
 * postMessageToVirtualAssistant. That method switches to mainDispatcher and calls
 * window.postMessage in the page.
 */
package au.gov.welsarix.elvinor.expressplus.libs.va

import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebView
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager
import au.gov.welsarix.elvinor.network.HttpResponse
import au.gov.welsarix.elvinor.expressplus.libs.services.ChannelService
import au.gov.welsarix.centrelinkexpressplus.library.va.json.MessageType
import au.gov.welsarix.centrelinkexpressplus.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import va.message.AssistantMessage
import va.message.BackEndRequest
import va.message.ErrorMessageBuilder
import va.message.MessageFactory
import va.message.PostDataMessage
import va.message.SuccessMessageBuilder
import org.json.JSONObject
import token.TokenRequest

abstract class AbstractVirtualAssistantJavaScriptInterface(
    private val channelService: ChannelService,
    private val appUtils: AppUtils,
    val lifecycleScope: CoroutineScope,
    private val webView: WebView,
    private val session: Session,
    val dhsConnectionManager: DhsConnectionManager,
    private val mainDispatcher: CoroutineDispatcher,
    val ioDispatcher: CoroutineDispatcher,
    private val readyCallback: (() -> Unit)?
) {
    val context: Context get() = webView.context
    abstract val logTag: String

    // Session base URL without its trailing slash
    private val baseUrl =
        if (session.baseUrl.endsWith("/")) session.baseUrl.dropLast(1) else session.baseUrl

    /**
     * The base version handles only the connection-lifecycle types and ignores accessToken.
     * Overrides that add other message types should pass the remaining types to super so that
     * READY still fires readyCallback.
     */
    open fun handleMessage(message: AssistantMessage, accessToken: String) {
        when (message.type) {
            MessageType.CONNECTED -> Logger.tag(logTag).info("Bot is connected")
            MessageType.CONNECTING -> Logger.tag(logTag).verbose("Bot is connecting")
            MessageType.READY -> readyCallback?.invoke()
            MessageType.ACK -> Logger.tag(logTag).verbose("Received ACK")
            else -> Logger.tag(logTag).warn("Unhandled message type: '${message.type}'")
        }
    }

    /**
     * Builds the request URL from the trimmed baseUrl and sends only the spec's target option.
     */
    private fun requestBackEnd(data: BackEndRequest, accessToken: String): HttpResponse =
        dhsConnectionManager.getData(
            data.buildUrl(baseUrl),
            data.getSpec().getOptions().getTarget(),
            accessToken
        )

    /**
     * Also sends the spec's name option, for requests whose isDetailed() is true.
     */
    private fun requestBackEndDetailed(data: BackEndRequest, accessToken: String): HttpResponse =
        dhsConnectionManager.getDataDetailed(
            data.buildUrl(baseUrl),
            data.getSpec().getOptions().getName(),
            data.getSpec().getOptions().getTarget(),
            accessToken
        )

    @JavascriptInterface
    fun log(message: String) {
        Logger.tag(logTag).debug("console: %s", message)
    }

    @JavascriptInterface
    fun logHtml(html: String) {
        // Raw page HTML is logged only in debug builds.
        if (!appUtils.isDebug()) {
            return
        }
        Logger.tag(logTag).verbose(html)
    }

    fun fetchChannelSwapToken() {
        lifecycleScope.launch {
            try {
                // Either outcome goes back as a webchat/intent message with intent
                // channelSwapSecurityToken. On success the token sits under the key "token". On
                // any exception the key is "error" with the value "internal".
                val token = channelService.fetchToken(session, TokenRequest())
                postMessageToVirtualAssistant(buildTokenMessage("token", token))
            } catch (e: Exception) {
                postMessageToVirtualAssistant(buildTokenMessage("error", "internal"))
            }
        }
    }

    fun fetchDataFromBackEnd(data: BackEndRequest, accessToken: String) {
        // The connection-manager call runs on ioDispatcher. Only the reply is moved to the main
        // dispatcher, by postMessageToVirtualAssistant.
        lifecycleScope.launch(ioDispatcher) {
            try {
                val response =
                    if (data.isDetailed()) requestBackEndDetailed(data, accessToken)
                    else requestBackEnd(data, accessToken)
                postMessageToVirtualAssistant(
                    SuccessMessageBuilder(data.getRequestInfo(), response).build()
                )
            } catch (e: Exception) {
                // Any exception is reported with the same request info as a success would carry,
                // so the page can match the error to its request.
                postMessageToVirtualAssistant(
                    ErrorMessageBuilder(data.getRequestInfo(), e).build()
                )
            }
        }
    }

    @JavascriptInterface
    fun postMessage(data: String?) {
        // A null payload is logged as the text "null" and is still passed to MessageFactory.
        Logger.tag(logTag).debug(data.toString())
        val message = MessageFactory.create(data)
        // The session's token is read on every call, so a token refreshed in the session is used
        // from the next message on.
        handleMessage(message, session.accessToken)
    }


    fun postDataToBackEnd(data: PostDataMessage, accessToken: String) {
        lifecycleScope.launch(ioDispatcher) {
            // The path is joined to baseUrl with one slash. For example, a session base of "base/"
            // is trimmed to "base", and the path "x" gives "base/x".
            val response = dhsConnectionManager.postData(
                "$baseUrl/${data.value.getPath()}",
                data.value.getPayload().getData(),
                accessToken
            )
            if (response.isSuccessful()) {
                sendSuccessResponse(
                    data.ref,
                    data.value.getPath(),
                    response.getBody() ?: ""
                )
            } else {
                Logger.tag(logTag).error(
                    "Failed to post data: ${response.getStatus()} ${response.getBody()}"
                )
                // On failure the page gets the localized unavailable text, not the server body.
                // The status and body go only to the log.
                sendErrorResponse(
                    data.ref,
                    data.value.getPath(),
                    webView.context.getString(R.string.bm_va_unavailable)
                )
            }
        }
    }

    private fun sendSuccessResponse(ref: String, urlPath: String, result: String) {
        val json = JSONObject().apply {
            put("ref", ref)
            put("urlPath", urlPath)
            // A blank result stays a string. Anything else is parsed as a JSON object, so the page
            // receives structured data, and a body that isn't a JSON object makes the JSONObject
            // constructor throw.
            put("result", if (result.isBlank()) result else JSONObject(result))
        }.toString()
        postMessageToVirtualAssistant(json)
    }

    private fun sendErrorResponse(ref: String, urlPath: String, error: String) {
        val json = JSONObject().apply {
            put("ref", ref)
            put("urlPath", urlPath)
            put("error", error)
        }.toString()
        postMessageToVirtualAssistant(json)
    }

    private fun buildTokenMessage(key: String, value: String): String {
        return JSONObject().apply {
            put("type", "webchat/intent")
            put("intent", "channelSwapSecurityToken")
            put(key, value)
        }.toString()
    }

    fun postMessageToVirtualAssistant(json: String) {
        // WebView calls must run on the thread that owns the view, so posting always moves to
        // mainDispatcher, whichever dispatcher the caller is on.
        lifecycleScope.launch(mainDispatcher) {
            val javascript =
                "window.postMessage($json, '*')"
            Logger.tag(logTag).debug("Posting to VA: '%s'", javascript)
            webView.evaluateJavascript(javascript, null)
        }
    }
}
