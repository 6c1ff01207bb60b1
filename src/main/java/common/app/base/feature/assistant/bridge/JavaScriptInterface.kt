package common.app.base.feature.assistant.bridge

import android.webkit.WebView
import au.gov.welsarix.centrelinkexpressplus.library.va.AbstractVirtualAssistantJavaScriptInterface
import au.gov.welsarix.centrelinkexpressplus.library.va.json.MessageType
import shared.app.base.feature.virtualassistant.bridge.model.PostData
import shared.app.base.feature.virtualassistant.bridge.model.RequestData
import shared.app.base.feature.virtualassistant.bridge.model.VaMessage
import org.json.JSONObject

/**
 * The claim's help page bridge ("appBotInterface") to the virtual assistant: data requests go to the
 * portal at [portalBaseUrl]; what waits for the assistant to be ready ([onReady]) runs once it says so,
 * and [askQuestion] hands it the question.
 */
class JavaScriptInterface(webView: WebView, portalBaseUrl: String) :
    AbstractVirtualAssistantJavaScriptInterface(webView, portalBaseUrl, null) {

    override val logTag: String = "ClaimsHelpJSI"

    private var ready = false
    private val waiting = ArrayList<() -> Unit>()

    /** Runs [action] now when the assistant is ready, else once it is. */
    @Synchronized
    fun onReady(action: () -> Unit) {
        if (ready) action() else waiting.add(action)
    }

    /** Asks the assistant [question], in the assistant's intent message. */
    fun askQuestion(question: String) {
        postMessageToVirtualAssistant(JSONObject().put("type", "webchat/intent").put("intent", question).toString())
    }

    override fun handleMessage(message: VaMessage) {
        when (message.type) {
            MessageType.READY -> {
                val actions = synchronized(this) {
                    ready = true
                    ArrayList(waiting).also { waiting.clear() }
                }
                actions.forEach { it() }
            }
            MessageType.FETCH_DATA -> fetchDataFromBackEnd(message as RequestData)
            MessageType.POST_DATA -> postDataToBackEnd(message as PostData)
            else -> super.handleMessage(message)
        }
    }
}
