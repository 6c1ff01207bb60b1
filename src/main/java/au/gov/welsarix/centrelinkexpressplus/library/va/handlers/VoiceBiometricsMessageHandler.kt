/*
 * Routes voice-biometrics messages from the assistant bridge to actions: it shows a terms dialog,
 * posts a decline to the server, or posts sticky events for other code to pick up. The dialog
 * buttons reply through the JavaScript interface. Their messages come from the same builder the
 * public posting method uses, so every reply has the same webchat/intent JSON shape. The object
 * keeps no state of its own. The decline request runs on a coroutine that is not tied to any
 * caller's lifecycle.
 */
package au.gov.welsarix.centrelinkexpressplus.library.va.handlers

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.UnderlineSpan
import analytics.Analytics
import app.core.common.ui.DialogButton
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.core.common.design.res.LayoutIds
import app.core.common.design.res.NotificationStrings
import au.gov.welsarix.centrelinkexpressplus.library.va.AbstractVirtualAssistantJavaScriptInterface as AssistantJavaScriptInterface
import app.shared.core.web.assistant.bridge.message.VoiceBioMessage
import au.gov.welsarix.elvinor.core.utils.NetworkUtils
import au.gov.welsarix.centrelinkexpressplus.library.va.events.VirtualAssistantFailedVoiceprint
import au.gov.welsarix.centrelinkexpressplus.library.va.events.VirtualAssistantOpenViewEvent
import au.gov.welsarix.centrelinkexpressplus.library.va.events.VirtualAssistantSuccessVoiceprint
import au.gov.welsarix.widget.DhsDialog
import au.gov.welsarix.widget.markwon.DhsMarkdown
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

object VoiceBiometricsMessageHandler {

    fun handleMessage(
        context: Context,
        baseUrl: String,
        javaScriptInterface: AssistantJavaScriptInterface,
        message: VoiceBioMessage
    ) {
        // Checks run in order and the first true one wins. A message that matches several checks
        // is handled only by the earliest, and one that matches none is logged with its raw text.
        when {
            message.isTermsAndConditions() -> showTermsAndConditions(context, javaScriptInterface)
            message.isDecline() -> {
                // This returns at once; the result of the request is never reported back to the
                // assistant.
                postDecline(baseUrl)
            }
            message.isNoAction() -> {
                // no action for this message
            }
            message.isOpenView() -> {
                // The count is passed on as the message gives it; no range check is made here.
                VirtualAssistantOpenViewEvent(successCount = message.successCount())
                    .postSticky()
            }
            message.isFailedVoiceprint() -> {
                VirtualAssistantFailedVoiceprint()
                    .postSticky()
            }
            message.isSuccessVoiceprint() -> {
                VirtualAssistantSuccessVoiceprint()
                    .postSticky()
            }
            else -> {
                Logger.withTag("VoiceBiometricsMsgHndlr").error("Unknown message: ${message.rawMessage()}")
            }
        }
    }

    /**
     * The fixed path is appended straight onto baseUrl, so a baseUrl ending in a slash would give
     * a double slash. The body is always {"action":"decline"}.
     */
    private fun postDecline(baseUrl: String?) {
        GlobalScope.launch {
            NetworkUtils.instance.isamHttpPost(
                url = baseUrl + "/sso/sps/apiauthsvc/policy/mobileivrenrolment",
                json = JSONObject().run {
                    put("action", "decline")
                    toString()
                }
            )?.let {
                Analytics.trackEvent("voiceBioDecline")
            }
        }
    }

    /**
     * The dialog text is three markdown strings joined by single spaces, with only the middle one
     * underlined.
     */
    private fun showTermsAndConditions(
        context: Context,
        javaScriptInterface: AssistantJavaScriptInterface
    ) {
        val msg0 = DhsMarkdown.toMarkdown(context, context.getString(NotificationStrings.termsAndConditions0))
        val msg1 = DhsMarkdown.toMarkdown(context, context.getString(NotificationStrings.termsAndConditions1))
        val msg2 = DhsMarkdown.toMarkdown(context, context.getString(NotificationStrings.termsAndConditions2))
        val messageMarkdown = SpannableStringBuilder()
            .append(msg0)
            .append(" ")
            .apply {
                // This keeps where msg1 starts so the underline covers exactly msg1. For example,
                // if msg0 plus the space is 20 characters and msg1 is 15, the span runs from 20 to
                // 35.
                val from = length
                append(msg1)
                // With INCLUSIVE_EXCLUSIVE, text added at the span's end is not underlined, so the
                // space and msg2 appended next stay plain.
                setSpan(
                    UnderlineSpan(),
                    from,
                    length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            .append(" ")
            .append(msg2)
        DhsDialog.createDefault().apply {
            setFullscreen(true)
            // The dialog can be cancelled, so the user may close it without choosing; in that case
            // neither intent is sent.
            setCancelable(true)
            setTitleResId(NotificationStrings.termsAndConditionsTitle)
            setLayout(LayoutIds.termsAndConditions)
            setMessageSpannable(messageMarkdown)
            // Accept and decline each send their own intent to the assistant through the interface
            // that was passed in.
            setButtons(
                DialogButton(NotificationStrings.acceptLabel, DialogButton.primaryStyle()) {
                    javaScriptInterface.postMessageToVirtualAssistant(buildIntentMessage("vpTermsAccept"))
                },
                DialogButton(NotificationStrings.declineLabel, DialogButton.secondaryStyle()) {
                    javaScriptInterface.postMessageToVirtualAssistant(buildIntentMessage("vpTermsDecline"))
                }
            )
            build(context)
        }
    }

    /**
     * Public way to send any intent name: it logs the name at debug level and wraps it exactly as
     * the dialog buttons do.
     */
    fun postMessageToVirtualAssistant(javaScriptInterface: AssistantJavaScriptInterface, intent: String) {
        Logger.withTag("VoiceBiometricsMsgHndlr").debug("postMessageToVirtualAssistant $intent")
        javaScriptInterface.postMessageToVirtualAssistant(buildIntentMessage(intent))
    }

    /**
     * Gives, for example, {"type":"webchat/intent","intent":"vpTermsAccept"} as a string. This is
     * the same type value the welcome event uses.
     */
    private fun buildIntentMessage(intent: String): String {
        return JSONObject().run {
            put("type", "webchat/intent")
            put("intent", intent)
            toString()
        }
    }
}
