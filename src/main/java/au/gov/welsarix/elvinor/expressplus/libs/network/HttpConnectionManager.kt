/*
 * Sends HTTP requests through a shared OkHttp client and turns each reply into an HttpResponse
 * whose body has already been read and closed. The public entry points only prepare inputs
 * (encoding or merging headers, wrapping JSON or a file in a body), and all except
 * httpPostNoCookies funnel into executeHttp. executeHttp adds the bearer token, builds the request
 * with buildRequest, reports to Dynatrace through reportRequest and reportResponse, and logs
 * through bodyLogger. It then runs checkUpgradeRequired. httpPostNoCookies repeats that read,
 * report and upgrade sequence itself, without token handling or RequestGuard.
 */
package au.gov.welsarix.elvinor.expressplus.libs.network

import analytics.DynatraceMonitor
import android.text.TextUtils
import au.gov.welsarix.elvinor.expressplus.libs.core.base.RequestGuard
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.network.HttpResponse
import au.gov.welsarix.elvinor.network.UpgradeException
import au.gov.welsarix.elvinor.network.events.UpgradeEvent
import com.dynatrace.android.callback.OkCallback
import java.io.File
import java.io.IOException
import java.net.URLEncoder
import monitoring.MonitorAction
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Both collaborators default to the providers' shared instances, so tests can pass their own
 * client and logger.
 */
class HttpConnectionManager(val httpClient: HttpClient = HttpClientProvider.instance.get(), val bodyLogger: BodyLogger = BodyLoggerProvider.instance.get()) : DhsConnectionManager {

    companion object {
        private val logTag = HttpConnectionManager::class.java.name

        /**
         * Set by every constructor call through init, so it holds the most recently built manager.
         */
        private var instance : HttpConnectionManager? = null

        @JvmStatic
        fun getDefault() : HttpConnectionManager {
            // When nothing has been built yet, the new manager stores itself in instance through
            // init, so later calls return that same object.
            return instance ?: HttpConnectionManager()
        }
    }

    init {
        instance = this // remember the most recently created manager
    }

    override fun httpGetWithHeaders(url: String, headers: Map<String, String>, accessToken: String) : HttpResponse {
        DhsLogger.tag(logTag).debug("httpGet($url)")

        if (TextUtils.isEmpty(url)) {
            throw IllegalArgumentException("URL cannot be null or empty")
        }

        // Header names and values are URL-encoded first, and an empty map sends no extra headers.
        return executeHttp(url, buildEncodedHeaders(headers), null, null, accessToken)
    }

    override fun uploadFile(endpoint: String, filename: String, mimeType: String, headers: Map<String, String>?, accessToken: String) : HttpResponse {

        DhsLogger.tag(logTag).debug("upload - $endpoint")

        // Content-Type and Accept are added first, and caller headers are appended after them with
        // add, so a duplicate name yields two header lines.
        val headerBuilder = Headers.Builder()
            .add("Content-Type", mimeType)
            .add("Accept", "application/json")

        if (headers != null && !headers.isEmpty()) {
            for (k in headers.keys) {
                val value = headers[k]
                if (value != null) {
                    headerBuilder.add(k, value)
                }
            }
        }
        val requestHeaders = headerBuilder.build()


        val file = File(filename)
        // The file is not opened here; its content is streamed from disk only when the request
        // body is written.
        val fileRequestBody = file.asRequestBody(mimeType.toMediaTypeOrNull())

        val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", filename, fileRequestBody)
            .build()

        return sendRequest(endpoint, requestHeaders, requestBody, accessToken)
    }

    //region ------------------------- Internal REST Services -----------------------------------------------------------

    override fun postJsonWithHeaders(endpoint: String, json: String, headers: Map<String, String>, accessToken: String): HttpResponse {
        return callInternalRestService(endpoint, json, headers, accessToken)
    }

    override fun sendRequest(url: String, headers: Headers, requestBody: RequestBody, accessToken: String): HttpResponse {
        return executeHttp(url, headers, requestBody, null, accessToken)
    }

    override fun postJson(endpoint: String, json: String, accessToken: String): HttpResponse {
        // With no extra headers, callRestService adds the JSON Content-Type and Accept headers.
        return callInternalRestService(endpoint, json, null, accessToken)
    }

    override fun sendRequestNoAuth(url: String, headers: Headers, requestBody: RequestBody): HttpResponse {
        // A null token means executeHttp adds neither Authorization nor x-requested-with.
        return executeHttp(url, headers, requestBody, null, null)
    }

    override fun postJsonNoAuth(endpoint: String, json: String, headers: Map<String, String>): HttpResponse {
        return callInternalRestService(endpoint, json, headers, null)
    }

    override fun sendRequestWithMethod(url: String, headers: Headers, method: String, accessToken: String): HttpResponse {
        // No body is passed, so buildRequest throws for "PUT" or "POST"; "GET", "HEAD" and a
        // bodiless "DELETE" work.
        return executeHttp(url, headers, null, method, accessToken)
    }

    override fun httpGetWithToken(url: String, accessToken: String): HttpResponse {
        DhsLogger.tag(logTag).debug("httpGet($url)")

        if (TextUtils.isEmpty(url)) {
            throw IllegalArgumentException("URL cannot be null or empty")
        }

        return executeGet(url, accessToken)
    }

    override fun sendRequestWithHeaders(url: String, headers: Headers, accessToken: String): HttpResponse {
        return executeHttp(url, headers, null, null, accessToken)
    }


    override fun httpGet2(url: String): HttpResponse {
        DhsLogger.tag(logTag).debug("httpGet($url)")

        if (TextUtils.isEmpty(url)) {
            throw IllegalArgumentException("URL cannot be null or empty")
        }

        // With no headers, token, body or method, buildRequest leaves the request as a plain GET.
        return executeHttp(url, null, null, null, null)
    }

    override fun httpPostNoCookies(url: String, requestBody: RequestBody, headers: Headers): HttpResponse {

        DhsLogger.tag(logTag).debug("httpPostStringWithNoCookies '$url'")

        val okHttpClient = httpClient.okHttpClient()
        // The headers are used exactly as given, with no access token added and no RequestGuard
        // around the call.
        val request = Request.Builder()
            .url(url)
            .headers(headers)
            .post(requestBody)
            .build()

        val okHttpResponse: Response = OkCallback.execute(okHttpClient.newCall(request))


        // Monitoring and request logging start only after the call has already returned, so they
        // describe a finished request.
        val monitorAction = startMonitorAction(ServiceNameResolver.getServiceName(url))
        reportRequest(monitorAction, headers, requestBody)
        bodyLogger.logRequest(url, headers, request, requestBody)


        // Read the response
        val response = HttpResponse()
        response.statusCode = okHttpResponse.code
        response.headers = okHttpResponse.headers

        val okHttpResponseBody = okHttpResponse.body
        if (okHttpResponseBody != null) {
            response.readBody(okHttpResponseBody)
            okHttpResponseBody.close() // close the response body
        }

        response.logUrl(url)


        reportResponse(monitorAction, okHttpResponse, response)
        bodyLogger.logResponseDetails(url, response)


        if (!response.isSuccessful) {
            // Unlike executeHttp, the failure event carries the full URL, query included.
            DynatraceMonitor.reportEvent("networkFailure", mapOf("url" to url))
        }

        checkUpgradeRequired(response)
        return response
    }

    override fun callService(endpoint: String, json: String, headers: Map<String, String>?, method: String, accessToken: String): HttpResponse {
        return callRestService(endpoint, json, headers, method, accessToken)
    }

    fun buildEncodedHeaders(headers: Map<String, String>?) : Headers? {
        if (headers == null || headers.isEmpty()) return null

        var headerBuilder = Headers.Builder()

        for (k in headers.keys) {
            val key = URLEncoder.encode(k, "utf-8")
            // URLEncoder form-encodes, so a value such as "a b" is sent as "a+b", and reserved
            // characters become %XX escapes.
            val value = URLEncoder.encode(headers[k], "utf-8")
            headerBuilder.add(key, value)
        }

        return headerBuilder.build()
    }

    //endregion --- Internal REST Services = --------------

    /*
     * Calls callRestService(), adding the 'x-requested-with' header unless it is already present.
     */
    fun callInternalRestService(endpoint: String, json: String, headersArg: Map<String, String>?, accessToken: String?): HttpResponse {

        DhsLogger.tag(logTag).debug("callInternalRestService - $endpoint")

        // When a map is supplied, the header is written into the caller's own map; when none is
        // given, a new one-entry HashMap is used.
        val headers = (headersArg ?: HashMap<String, String>(1)) as MutableMap<String, String>
        if (!headers.containsKey("x-requested-with")) {
            headers.put("x-requested-with", "mob")
        }

        return callRestService(endpoint, json, headers, null, accessToken)
    }

    fun startMonitorAction(actionName: String) : MonitorAction? {
        return if (actionName.startsWith("dynaTraceMonitor")) null else DynatraceMonitor.instance.startAction(actionName)

    }

    //region --------------- OkHttp3 stuff getting run -----------------------------------------------------------------

    fun executeHttp(url: String, headersArgs: Headers?, requestBody: RequestBody?, method: String?, accessToken: String?): HttpResponse {

        // enter() and exit() are paired by the try/finally, so exit still runs when the call
        // throws or checkUpgradeRequired raises UpgradeException.
        val guardSession = RequestGuard.Companion

        try {
            guardSession.enter()

            DhsLogger.tag(logTag).debug("Execute $url")

            // Add the access_token if necessary
            val headersBuilder = headersArgs?.newBuilder() ?: Headers.Builder()

            // Only a non-blank token adds headers; they are appended, so any headers already
            // supplied stay in place.
            if (accessToken != null && !accessToken.isBlank()) {
                headersBuilder.add("Authorization", "bearer $accessToken")
                headersBuilder.add("x-requested-with", "mob")
            }

            val headers: Headers = headersBuilder.build()

            val request = buildRequest(url, headers, requestBody, method)

            val monitorAction = startMonitorAction(ServiceNameResolver.getServiceName(url))
            reportRequest(monitorAction, headers, requestBody)
            bodyLogger.logRequest(url, headers, request, requestBody)

            val okhttpCall = httpClient.okHttpClient().newCall(request)

            // Runs the call synchronously on the calling thread through Dynatrace's OkCallback
            // wrapper.
            val okhttp3Response : Response = OkCallback.execute(okhttpCall)


            // Read the response
            val response = HttpResponse()
            response.statusCode = okhttp3Response.code
            response.headers = okhttp3Response.headers

            val responseBody = okhttp3Response.body
            if (responseBody != null) {
                response.readBody(responseBody)
                // The body is read fully into the HttpResponse before closing, which releases the
                // connection; callers never see a live stream.
                responseBody.close() // close the response body
            }

            response.logUrl(url)

            reportResponse(monitorAction, okhttp3Response, response)
            bodyLogger.logResponseDetails(url, response)


            if (!response.isSuccessful) {
                // Only the part before "(" or "?" is reported, so query values stay out of the
                // event.
                DynatraceMonitor.reportEvent("networkFailure", mapOf("url" to stripUrlParams(url)))
            }

            checkUpgradeRequired(response)
            return response
        } finally {
            guardSession.exit()
        }
    }

    /**
     * A 410, or a 403 that names the version, means this app version is no longer served: the
     * user is asked to upgrade and the call ends with [UpgradeException].
     */
    fun checkUpgradeRequired(response: HttpResponse) {
        if (response.isUpgradeRequired) {
            // The event is posted before the throw, so it goes out even though the caller only
            // receives the exception.
            UpgradeEvent(null).postSticky()
            throw UpgradeException()
        }
    }

    fun executeGet(url: String, accessToken: String?) : HttpResponse {
        return executeHttp(url, null, null, null, accessToken)
    }

    fun buildRequest(url: String, headers: Headers, requestBody: RequestBody?, method: String?): Request {
        var httpRequestBuilder = Request.Builder()
            .url(url)
            .headers(headers)

        // Method names are matched case-sensitively, so "get" falls to the else branch and throws.
        if (method != null) {
            when (method) {
                "GET" -> httpRequestBuilder.get()
                "PUT" -> {
                    if (requestBody == null) {
                        throw IllegalArgumentException("POST method cannot have a null request body")
                    } else {
                        httpRequestBuilder.put(requestBody)
                    }
                }
                "POST" -> {
                    if (requestBody == null) {
                        throw IllegalArgumentException("POST method cannot have a null request body")
                    } else {
                        httpRequestBuilder.post(requestBody)
                    }
                }
                "HEAD" -> httpRequestBuilder.head()
                "DELETE" -> if (requestBody != null) {
                    httpRequestBuilder.delete(requestBody)
                } else {
                    httpRequestBuilder.delete()
                }
                else ->
                    throw IllegalArgumentException("Unknown HTTP method '$method'")
            }
        } else {
            // With no method and no body, OkHttp's builder default of GET applies.
            if (requestBody != null) {
                httpRequestBuilder.post(requestBody) // defaults to POST
            }
        }

        return httpRequestBuilder.build()
    }
    //endregion -------


    fun stripUrlParams(url : String) : String {
        // strip params

        var findFirst = url.indexOf("(")
        var findSecond = url.indexOf("?")

        return if (findFirst < 0 && findSecond < 0) {
            url
        } else {
            // A missing marker is treated as infinitely far away, so the cut is made at whichever
            // marker appears first. For example, "svc/E(1)?a=b" has "(" at 5 and "?" at 8 and
            // becomes "svc/E".
            if (findFirst < 0) {
                findFirst = Integer.MAX_VALUE
            }
            if (findSecond < 0) {
                findSecond = Integer.MAX_VALUE
            }
            if (findFirst > findSecond) {
                url.substring(0, findSecond)
            } else {
                url.substring(0, findFirst)
            }
        }
    }


    /**
     * Sends the JSON body to the endpoint. Content-Type and Accept headers for JSON are added
     * unless the supplied headers already contain a Content-Type, whose value is then used as the body's media type.
     */
    fun callRestService(endpoint: String, json: String, headers: Map<String, String>?, method: String?, accessToken: String?): HttpResponse {

        DhsLogger.tag(logTag).debug("callRestService - $endpoint")

        val headersBuilder = Headers.Builder()
        var mimeType = "application/json; charset=UTF-8"
        // Cleared when the caller supplies a Content-Type (matched ignoring case). That value then
        // becomes the body's media type, and Accept is not added.
        var addContentTypeHeaders = true
        if (headers != null && !headers.isEmpty()) {
            for (k in headers.keys) {
                val `val` = headers[k]
                if (`val` != null) {
                    if ("Content-Type".equals(k, ignoreCase = true)) {
                        addContentTypeHeaders = false
                        mimeType = `val`
                    }

                    headersBuilder.add(k, `val`)
                }
            }
        }
        if (addContentTypeHeaders) {
            headersBuilder.add("Content-Type", mimeType)
            headersBuilder.add("Accept", "application/json")
        }

        val headers1 = headersBuilder.build()

        // toMediaTypeOrNull gives null for an unparseable type, and the body is then sent without
        // a media type.
        val requestBody = json.toRequestBody(mimeType.toMediaTypeOrNull())
        return executeHttp(endpoint, headers1, requestBody, method, accessToken)
    }

    fun reportResponse(action : MonitorAction?, httpResponse : Response, response : HttpResponse) {
        // The response is handed to the body logger even when monitoring is skipped.
        bodyLogger.logResponseIfNotBinary(response)

        if (action == null) return

        // Report the response code
        action.reportValue("responseCode", httpResponse.code)


        action.leaveAction()
    }

    fun reportRequest(action : MonitorAction?, headers: Headers, requestBody: RequestBody?) {
        if (action == null) return

        // monitor headers
        for (i in 0 until headers.size) {
            val name = headers.name(i)
            // the bearer token is never sent to monitoring
            val value = if ("Authorization".equals(name, ignoreCase = true)) "<redacted>" else headers.value(i)
            action.reportValue("header: $name", value)
        }


        if (requestBody == null) {
            return
        }


        // monitor requestbody
        val requestContentType = requestBody.contentType()
        if (requestContentType != null) {
            DhsLogger.tag(logTag).debug("content-type = '%s'", requestContentType.toString())
            action.reportValue("content-type", requestContentType.toString())
        }

        // contentLength() may throw IOException for some bodies; "unknown" is then reported so the
        // rest of the report still happens.
        try {
            DhsLogger.tag(logTag).debug("content-length = %d", requestBody.contentLength())
            action.reportValue("content-length", requestBody.contentLength())
        } catch (e: IOException) {
            DhsLogger.tag(logTag).errorWithStack(e, "Failed to get request body content length")
            action.reportValue("content-length", "unknown")
        }

        bodyLogger.logRequestBodyIfNotBinary(action, requestBody, "content")
    }
}
