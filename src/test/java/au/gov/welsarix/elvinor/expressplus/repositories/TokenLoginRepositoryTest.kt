package au.gov.welsarix.elvinor.expressplus.repositories

import app.common.core.lib.base.events.EventBusHolder
import au.gov.welsarix.centrelinkexpressplus.events.StartLandingPageActivityEvent
import au.gov.welsarix.centrelinkexpressplus.library.login.model.LoginStore
import au.gov.welsarix.elvinor.expressplus.libs.network.HttpConnectionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shared.app.lib.config.env.settings.ExpressPlusConfig
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class TokenLoginRepositoryTest {

    private val web = MockWebServer()
    private val subscriber = Subscriber()

    class Subscriber {
        val started = mutableListOf<StartLandingPageActivityEvent>()
        fun onEvent(event: StartLandingPageActivityEvent) { started += event }
    }

    @After
    fun tearDown() {
        EventBusHolder.getInstance().eventBus.unregister(subscriber)
        ExpressPlusConfig.instance.setPortalUrl("")
        LoginStore.getInstance().encodedPortalToken = null
        web.shutdown()
    }

    /** Other sign-in: the id_token's claims (base64url, as JWTs are) name the customer; the landing page starts. */
    @Test
    fun theCustomerIsReadFromAnIdTokenInUrlSafeBase64() {
        val claims = """{"iss":"https://isam/sso?x=1","crn":"111222333A","can":"4001234567","gsk":"GSK-1001","level":"3",""" +
            """"RegRating":"3","serverDate":"2026-12-14","Nominee":"N","nonce":"~~~>>>???"}"""
        val jwt = Base64.getUrlEncoder().withoutPadding()
        val payload = jwt.encodeToString(claims.toByteArray())
        assertTrue(payload.contains('-') || payload.contains('_'))
        web.enqueue(MockResponse().setBody(JSONObject().put("access_token", "a/b+c").put("refresh_token", "r1")
            .put("id_token", jwt.encodeToString("""{"alg":"none"}""".toByteArray()) + "." + payload + ".").toString()))
        web.start()
        ExpressPlusConfig.instance.setPortalUrl(web.url("").toString().trimEnd('/'))
        EventBusHolder.getInstance().eventBus.register(subscriber)

        val body = FormBody.Builder().add("grant_type", "authorization_code").add("code", "c1").build()
        val signedIn = runBlocking {
            TokenLoginRepository.getTokenAndStartLandingPage("c1", body, HttpConnectionManager.getDefault(), Dispatchers.IO)
        }

        assertTrue(signedIn)
        assertEquals("/sso/sps/oauth/oauth20/token", web.takeRequest().path)
        assertEquals(1, subscriber.started.size)
        assertEquals("a%2Fb%2Bc", LoginStore.getInstance().encodedPortalToken)
    }
}
