package au.gov.welsarix.elvinor.expressplus.libs.network

import au.gov.welsarix.elvinor.network.HttpResponse
import monitoring.MonitorAction
import okhttp3.Headers
import okhttp3.Request
import okhttp3.RequestBody

/**
 * Logs what [HttpConnectionManager] sends and receives.
 */
interface BodyLogger {

    fun logRequest(url: String, headers: Headers?, request: Request, requestBody: RequestBody?)

    fun logResponseIfNotBinary(response: HttpResponse?)

    fun logRequestBodyIfNotBinary(action: MonitorAction?, requestBody: RequestBody?, actionLabel: String?)

    fun logResponseDetails(url: String, response: HttpResponse)
}
