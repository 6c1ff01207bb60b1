package au.gov.welsarix.elvinor.reportemploymentincome.network

import app.base.core.feature.income.network.JsDownloadRepository
import io.reactivex.subjects.SingleSubject
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class JsDownloadManagerTest {

    private val server = MockWebServer()
    private var index = ""

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                "/develop-index.json" -> MockResponse().setBody(index)
                "/dev/rei-cam-2.js" -> MockResponse().setBody("var rei = 2;")
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun download(): String {
        val service = JsDownloadRetrofitViewModel(server.url("/").toString()).jsDownloadService
        val subject = SingleSubject.create<String>()
        JsDownloadManager(RuntimeEnvironment.getApplication(), JsDownloadRepository(service), subject).downloadConfigFile()
        return subject.timeout(20, TimeUnit.SECONDS).blockingGet()
    }

    @Test
    fun downloadsTheScriptTheIndexNamesAndHandsOnItsName() {
        index = """{"cam": "rei-cam-2.js"}"""

        assertEquals("rei-cam-2.js", download())
        val saved = File(RuntimeEnvironment.getApplication().filesDir, "rei/rei-cam-2.js")
        assertEquals("var rei = 2;", saved.readText())
    }

    @Test
    fun fallsBackToTheBundledScriptWhenTheIndexNamesAPathOutsideTheDownloadFolder() {
        index = """{"cam": "../rei-cam-2.js"}"""

        assertEquals("jssrc/dist/report-employment-income.umd.js", download())
        assertFalse(File(RuntimeEnvironment.getApplication().filesDir, "rei-cam-2.js").exists())
    }

    @Test
    fun fallsBackToTheBundledScriptWhenTheIndexCannotBeHad() {
        index = ""
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(500)
        }

        assertEquals("jssrc/dist/report-employment-income.umd.js", download())
    }

    @Test
    fun fallsBackToTheBundledScriptWhenTheNamedScriptCannotBeHad() {
        index = """{"cam": "rei-cam-9.js"}"""

        assertEquals("jssrc/dist/report-employment-income.umd.js", download())
    }
}
