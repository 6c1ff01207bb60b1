package au.gov.welsarix.elvinor.expressplus.libs.network

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import okhttp3.OkHttpClient

/**
 * Holds the OkHttpClient that every request goes through.
 */
open class HttpClient(private val client: OkHttpClient) {

    open fun okHttpClient(): OkHttpClient = client

    /** Request and response bodies are logged only while logging is on (not in production). */
    fun isLoggingDisabled(): Boolean = !Logger.isEnabled()

    companion object {
        @JvmStatic
        fun getInstance(): HttpClient = HttpClientProvider.instance.get()
    }
}
