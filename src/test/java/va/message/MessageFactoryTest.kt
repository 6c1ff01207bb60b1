package va.message

import app.talvitra.TalviTraMessage
import au.gov.welsarix.centrelinkexpressplus.library.va.json.MessageType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessageFactoryTest {

    @Test
    fun theAssistantPagesMessagesBecomeTheirMessageClasses() {
        // what the assistant's web page posts to the app's bridge while it starts and talks
        assertEquals(MessageType.CONNECTING, MessageFactory.create("""{"type":"webchat/status","value":"connecting"}""").type)
        assertEquals(MessageType.CONNECTED, MessageFactory.create("""{"type":"webchat/status","value":"connected"}""").type)
        assertEquals(ReadyMessage(org.json.JSONObject("""{"from":"bot"}""")), MessageFactory.create("""{"type":"ready","from":"bot"}"""))
        val fetch = MessageFactory.create("""{"type":"fetch","ref":"r1","value":{"url":"sap/opu/odata/sap/ZGEN_X_SRV/Set"}}""") as BackEndRequest
        assertEquals(MessageType.FETCH_DATA, fetch.type)
        assertEquals("http://host/base/sap/opu/odata/sap/ZGEN_X_SRV/Set", fetch.buildUrl("http://host/base"))

        val call = MessageFactory.create("""{"type":"click2call","value":{"action":"click2callAccepted","phoneNumber":"132468","phoneNumberDisplay":"13 24 68"}}""") as TalviTraMessage
        assertEquals(MessageType.CLICK_TO_CALL, call.type)
        assertTrue(call.isAccepted)
        assertEquals("132468", call.phoneNumber)

        val history = MessageFactory.create("""{"type":"updateHistory","value":{"action":"Update earnings","receipt":"R-77","outcome":"Done","timestamp":"15/12/2026"}}""") as UpdateHistoryMessage
        assertEquals("R-77", history.toReceipt().number)
        assertEquals("Update earnings", history.toReceipt().title)

        val enrolment = MessageFactory.create("""{"type":"voiceEnrolment","value":{"action":"successVoiceprint","successCount":3}}""") as VoiceEnrolmentMessage
        assertTrue(enrolment.isSuccessVoiceprint())
        assertFalse(enrolment.isFailedVoiceprint())
    }

    @Test
    fun textThatIsNoKnownMessageIsKeptAsUnknown() {
        assertEquals(UnknownMessage(""), MessageFactory.create(null))
        assertEquals(UnknownMessage("not json"), MessageFactory.create("not json"))
        assertEquals(MessageType.UNKNOWN, MessageFactory.create("""{"type":"webchat/status","value":"typing"}""").type)
        assertEquals(MessageType.UNKNOWN, MessageFactory.create("""{"value":"x"}""").type)
        // a postData without its value object falls back to the earnings update it was made for
        val post = MessageFactory.create("""{"type":"postData","ref":"p"}""") as PostDataMessage
        assertEquals(PostDataMessage.FIELD_URL, post.value.urlPath)
    }
}
