package common.app.core.feature.va.bot

import android.webkit.WebView
import au.gov.welsarix.centrelinkexpressplus.library.va.AbstractVirtualAssistantJavaScriptInterface
import au.gov.welsarix.centrelinkexpressplus.library.va.json.MessageType
import shared.app.base.feature.virtualassistant.bridge.model.PostData
import shared.app.base.feature.virtualassistant.bridge.model.RequestData
import shared.app.base.feature.virtualassistant.bridge.model.VaMessage

/**
 * The virtual assistant page's bridge ("appBotInterface"): data requests go to the portal and the
 * answers are posted back to the page; the other messages are handled by the base class.
 */
class VirtualAssistantJavaScriptInterface(
    webView: WebView,
    portalBaseUrl: String,
    readyCallback: (() -> Unit)?
) : AbstractVirtualAssistantJavaScriptInterface(webView, portalBaseUrl, readyCallback) {

    override val logTag: String = "VirtualAssistantJSI"

    override fun handleMessage(message: VaMessage) {
        when (message.type) {
            MessageType.FETCH_DATA -> fetchDataFromBackEnd(message as RequestData)
            MessageType.POST_DATA -> postDataToBackEnd(message as PostData)
            else -> super.handleMessage(message)
        }
    }
}
