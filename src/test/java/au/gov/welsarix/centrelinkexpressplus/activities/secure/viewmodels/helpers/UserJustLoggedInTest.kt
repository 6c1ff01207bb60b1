package au.gov.welsarix.centrelinkexpressplus.activities.secure.viewmodels.helpers

import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserJustLoggedInTest {

    private val web = MockWebServer()
    private var cohortEligible = true
    private var enrolmentEligible: Boolean? = true

    @Before
    fun setUp() {
        web.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                request.path!!.contains("ZMOB_VOICE_BIOMETRICS_SRV") -> MockResponse().setBody(JSONObject()
                    .put("d", JSONObject().put("result", JSONObject().put("DATA", JSONObject().put("IS_ELIGIBLE", cohortEligible)).toString()))
                    .toString())
                request.path!!.contains("mobileivrenrolment") ->
                    MockResponse().setBody(JSONObject().apply { enrolmentEligible?.let { put("eligible", it) } }.toString())
                else -> MockResponse().setResponseCode(404)
            }
        }
        web.start()
    }

    @After
    fun tearDown() = web.shutdown()

    private val hub get() = web.url("").toString().trimEnd('/')

    @Test
    fun anEligibleUserNotYetEnrolledIsNudgedToStartVoice() {
        val event = runBlocking { UserJustLoggedIn.checkVoiceBioEligibility(hub) }!!

        assertTrue(event.isVoiceBio())
        assertEquals("startVoice", event.message.getString("intent"))
        assertEquals(2, web.requestCount)
    }

    @Test
    fun aRecentNudgeOrAnEnrolmentOrAMissingAnswerMeansNoNudge() {
        cohortEligible = false
        assertNull(runBlocking { UserJustLoggedIn.checkVoiceBioEligibility(hub) })
        // The enrolment check is skipped once the cohort check says no.
        assertEquals(1, web.requestCount)

        cohortEligible = true
        enrolmentEligible = false
        assertNull(runBlocking { UserJustLoggedIn.checkVoiceBioEligibility(hub) })

        enrolmentEligible = null
        assertNull(runBlocking { UserJustLoggedIn.checkVoiceBioEligibility(hub) })
    }
}
