package au.gov.welsarix.elvinor.expressplus.libs.network

import au.gov.welsarix.elvinor.network.HttpResponse
import okhttp3.Headers
import okhttp3.RequestBody

/**
 * The calls the app makes to the backend; [HttpConnectionManager] is the implementation.
 */
interface DhsConnectionManager {

    fun httpGetWithHeaders(url: String, headers: Map<String, String>, accessToken: String): HttpResponse

    fun uploadFile(endpoint: String, filename: String, mimeType: String, headers: Map<String, String>?, accessToken: String): HttpResponse

    fun postJsonWithHeaders(endpoint: String, json: String, headers: Map<String, String>, accessToken: String): HttpResponse

    fun sendRequest(url: String, headers: Headers, requestBody: RequestBody, accessToken: String): HttpResponse

    fun postJson(endpoint: String, json: String, accessToken: String): HttpResponse

    fun sendRequestNoAuth(url: String, headers: Headers, requestBody: RequestBody): HttpResponse

    fun postJsonNoAuth(endpoint: String, json: String, headers: Map<String, String>): HttpResponse

    fun sendRequestWithMethod(url: String, headers: Headers, method: String, accessToken: String): HttpResponse

    fun httpGetWithToken(url: String, accessToken: String): HttpResponse

    fun sendRequestWithHeaders(url: String, headers: Headers, accessToken: String): HttpResponse

    fun httpGet2(url: String): HttpResponse

    fun httpPostNoCookies(url: String, requestBody: RequestBody, headers: Headers): HttpResponse

    fun callService(endpoint: String, json: String, headers: Map<String, String>?, method: String, accessToken: String): HttpResponse
}
