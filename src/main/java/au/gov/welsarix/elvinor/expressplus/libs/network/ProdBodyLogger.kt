/*
 * Implements BodyLogger by writing one fixed info line, tagged "ProdBodyLogger", naming the method
 * that was called. The URL, headers, request, response and monitor action it receives are never
 * written to the log. HttpConnectionManager can therefore call its logging hooks without any
 * content reaching the log.
 */
package au.gov.welsarix.elvinor.expressplus.libs.network

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.network.HttpResponse
import monitoring.MonitorAction
import okhttp3.Headers
import okhttp3.Request
import okhttp3.RequestBody

class ProdBodyLogger : BodyLogger {

    override fun logRequest(url: String, headers: Headers?, request: Request, requestBody: RequestBody?) {
        DhsLogger.tag("ProdBodyLogger").info("debugLogRequestDetails() called")
    }

    override fun logResponseIfNotBinary(response: HttpResponse?) {
        DhsLogger.tag("ProdBodyLogger").info("logIfNotBinary(HttpResponse) called")
    }

    override fun logRequestBodyIfNotBinary(action: MonitorAction?, requestBody: RequestBody?, actionLabel: String?) {
        DhsLogger.tag("ProdBodyLogger").info("logIfNotBinary(RequestBody) called")
    }

    override fun logResponseDetails(url: String, response: HttpResponse) {
        DhsLogger.tag("ProdBodyLogger").info("debugLogResponseDetails() called")
    }

    companion object
}
