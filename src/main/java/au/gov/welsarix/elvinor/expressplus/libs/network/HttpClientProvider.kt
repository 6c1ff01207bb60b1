package au.gov.welsarix.elvinor.expressplus.libs.network

import cookies.ElvinorCookieJar
import okhttp3.OkHttpClient

/**
 * Builds the shared [HttpClient] on first use; its cookies are the WebViews' cookies.
 */
class HttpClientProvider {

    private var client: HttpClient? = null

    @Synchronized
    fun get(): HttpClient {
        return client ?: HttpClient(OkHttpClient.Builder().cookieJar(ElvinorCookieJar()).build()).also { client = it }
    }

    companion object {
        @JvmStatic
        val instance = HttpClientProvider()
    }
}
