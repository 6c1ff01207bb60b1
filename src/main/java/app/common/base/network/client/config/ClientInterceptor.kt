package app.common.base.network.client.config

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor for non-production clients: logs each response's status and timing.
 */
class ClientInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val started = System.currentTimeMillis()
        val response = chain.proceed(request)
        Logger.tag("ClientInterceptor").debug("${request.method} ${request.url} -> ${response.code} (${System.currentTimeMillis() - started} ms)")
        return response
    }
}
