package au.gov.welsarix.centrelinkexpressplus.library.va.handlers

import android.webkit.WebView
import app.shared.core.web.assistant.bridge.message.VoiceBioMessage
import au.gov.welsarix.centrelinkexpressplus.library.va.events.VirtualAssistantFailedVoiceprint
import au.gov.welsarix.centrelinkexpressplus.library.va.events.VirtualAssistantOpenViewEvent
import au.gov.welsarix.centrelinkexpressplus.library.va.events.VirtualAssistantSuccessVoiceprint
import common.app.core.feature.va.bot.VirtualAssistantJavaScriptInterface
import de.greenrobot.event.EventBus
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VoiceBiometricsMessageHandlerTest {

    private val context = RuntimeEnvironment.getApplication()
    private val bridge = VirtualAssistantJavaScriptInterface(WebView(context), "https://hub.example", null)

    private fun message(action: String, successCount: Int? = null) = VoiceBioMessage(JSONObject()
        .put("type", "voiceEnrolment")
        .put("value", JSONObject().put("action", action).apply { successCount?.let { put("successCount", it) } }))

    @After
    fun tearDown() = EventBus.getDefault().removeAllStickyEvents()

    @Test
    fun recordingOpensTheVoiceViewWithItsSuccessCountAndOutcomesArePosted() {
        VoiceBiometricsMessageHandler.handleMessage(context, "https://hub.example", bridge, message("recordVoiceprint", 2))
        VoiceBiometricsMessageHandler.handleMessage(context, "https://hub.example", bridge, message("failedVoiceprint"))

        assertEquals(2, EventBus.getDefault().getStickyEvent(VirtualAssistantOpenViewEvent::class.java).successCount)
        assertNotNull(EventBus.getDefault().getStickyEvent(VirtualAssistantFailedVoiceprint::class.java))
        assertNull(EventBus.getDefault().getStickyEvent(VirtualAssistantSuccessVoiceprint::class.java))
    }

    @Test
    fun anUnknownOrDeclinedVoiceprintPostsNothing() {
        VoiceBiometricsMessageHandler.handleMessage(context, "https://hub.example", bridge, message("declineVoiceprint"))
        VoiceBiometricsMessageHandler.handleMessage(context, "https://hub.example", bridge, VoiceBioMessage(JSONObject().put("type", "voiceEnrolment")))

        assertNull(EventBus.getDefault().getStickyEvent(VirtualAssistantOpenViewEvent::class.java))
        assertNull(EventBus.getDefault().getStickyEvent(VirtualAssistantFailedVoiceprint::class.java))
        assertNull(EventBus.getDefault().getStickyEvent(VirtualAssistantSuccessVoiceprint::class.java))
    }
}
