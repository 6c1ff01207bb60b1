package au.gov.welsarix.centrelinkexpressplus.library.retrofit

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RetrofitViewModelTest {

    private val web = MockWebServer()

    @Before
    fun setUp() = web.start()

    @After
    fun tearDown() = web.shutdown()

    /** A view model whose calls carry the mobile request headers, as its subclasses send them. */
    private class HeaderViewModel(baseUrl: String) : RetrofitViewModel(baseUrl, "gsk") {
        override fun getRequest(chain: Interceptor.Chain): Request = addHeaders(chain)
    }

    @Test
    fun callsCarryTheMobileHeadersAndTheCookiesTheServerSet() {
        val viewModel = HeaderViewModel(web.url("/").toString())
        val client = viewModel.selectClient()
        web.enqueue(MockResponse().addHeader("Set-Cookie", "session=abc; Path=/"))
        web.enqueue(MockResponse())

        client.newCall(Request.Builder().url(web.url("/first")).header("Accept", "text/plain").build()).execute().close()
        client.newCall(Request.Builder().url(web.url("/second")).build()).execute().close()

        val first = web.takeRequest()
        assertEquals("MobileRequest", first.getHeader("X-Requested-With"))
        // addHeader appends, so the caller's Accept stays ahead of the JSON one.
        assertEquals(listOf("text/plain", "application/json"), first.headers.values("Accept"))
        assertNull(first.getHeader("Cookie"))
        assertEquals("session=abc", web.takeRequest().getHeader("Cookie"))
    }

    @Test
    fun aPlainViewModelSendsRequestsUnchanged() {
        val viewModel = RetrofitViewModel(web.url("/").toString(), "gsk")
        web.enqueue(MockResponse())

        viewModel.getRetrofit().callFactory().newCall(Request.Builder().url(web.url("/plain")).build()).execute().close()

        assertNull(web.takeRequest().getHeader("X-Requested-With"))
    }
}
