package au.gov.welsarix.elvinor.network

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.network.HttpClient
import au.gov.welsarix.log.model.NetworkRequest
import au.gov.welsarix.log.model.NetworkResponse
import monitoring.MonitorAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Headers
import okhttp3.Request
import okhttp3.RequestBody
import okio.Buffer
import java.io.IOException

/**
 * A utility class to assist converting a [RequestBody] or an [HttpResponse] into a [String] for logging.
 */
object BodyLogger : au.gov.welsarix.elvinor.expressplus.libs.network.BodyLogger {
	/**
	 * Matches printable ASCII from space to tilde, plus tab and newline. A carriage return does
	 * not match.
	 */
	private val printablePattern = Regex("^[ -~\t\n]+$")

	/**
	 * Returns true if the content is at most 2048 characters long or consists only of printable characters.
	 */
	private fun canLogBody(content: String): Boolean {
		// Any body of 2048 characters or fewer passes. A 3000-character body passes only if every
		// character matches the printable pattern.
		return content.length <= 2048 || printablePattern.matches(content)
	}

	/**
	 * Log all the details of an outgoing request. This uses [requestHeaders] and [readRequestBody] to assemble the
	 * details of the request.
	 */
	override fun logRequest(url: String, headers: Headers?, request: Request, requestBody: RequestBody?) {
		val instance = HttpClient.getInstance()
		if (instance.isLoggingDisabled()) return
		val logEntry = NetworkRequest.NetworkRequestBuilder().apply {
			url(url)
			headers(requestHeaders(headers))
			method(request.method)
			payload(readRequestBody(requestBody))
		}.build()
		DhsLogger.recordRequest(logEntry)
	}

	/**
	 * Log all the details of an incoming response. This uses [responseHeaders] to gather the headers.
	 */
	override fun logResponseDetails(url: String, response: HttpResponse) {
		val instance = HttpClient.getInstance()
		if (instance.isLoggingDisabled()) return
		val logEntry = NetworkResponse.NetworkResponseBuilder().apply {
			statusCode(response.statusCode)
			headers(responseHeaders(response))
			body(response.responseAsString)
		}.build()
		DhsLogger.logResponse(url, logEntry)
	}

	override fun logRequestBodyIfNotBinary(action: MonitorAction?, requestBody: RequestBody?, actionLabel: String?) {
		// Runs on the IO dispatcher because writeTo can block, so this returns before the body is
		// read.
		GlobalScope.launch(Dispatchers.IO) {
			try {
				if (requestBody == null) {
					actionLabel?.let {
						// A null body is only reported to analytics, and only when a label is
						// given. Nothing is logged for it.
						action?.reportValue(it, "<null request>")
					}
					return@launch
				}
				val requestBuffer = Buffer()
				requestBody.writeTo(requestBuffer)
				val content = requestBuffer.readUtf8()
				val message = if (canLogBody(content)) content else "<binary content>"
				// Checked after the body is read, so the body is serialised even when logging is
				// disabled.
				if (!HttpClient.getInstance().isLoggingDisabled()) {
					Logger.tag("BodyLogger").debug(message)
				}
			} catch (e: IOException) {
				Logger.tag("BodyLogger").error(e, "Failed to log request body")
			}
		}
	}

	override fun logResponseIfNotBinary(response: HttpResponse?) {
		GlobalScope.launch(Dispatchers.IO) {
			try {
				val bodyAsString = response?.responseAsString ?: "<null response>"
				val message = if (canLogBody(bodyAsString)) bodyAsString else "<binary content>"
				if (!HttpClient.getInstance().isLoggingDisabled()) {
					Logger.tag("BodyLogger").debug(message)
				}
			} catch (e: IOException) {
				Logger.tag("BodyLogger").error(e, "Failed to log request body")
			}
		}
	}

	/**
	 * Compile the response headers into a map, keyed by each individual header name.
	 */
	fun responseHeaders(response: HttpResponse) = mutableMapOf<String, String>().apply {
		response.headers.names().forEach {
			put(it, with(StringBuilder()) {
				// Repeated headers are joined. Two values a and b for one name become "a; b".
				response.headers.values(it).forEachIndexed { index, value ->
					if (index > 0) append("; ")
					append(value)
				}
				toString()
			})
		}
	}

	/**
	 * Compile the request headers into a map, keyed by each header name and holding its values.
	 */
	fun requestHeaders(headers: Headers?) = mutableMapOf<String, String>().apply {
		headers?.toMultimap()?.let { multimap ->
			multimap.keys.forEach { name ->
				multimap[name]?.let { values ->
					if (values.isNotEmpty()) {
						// Values [x, y, z] for one name are stored as name -> "x; y; z".
						val key = name
						put(key, with(StringBuilder()) {
							for (index in values.indices) {
								if (index > 0) append("; ")
								append(values[index])
							}
							toString()
						})
					}
				}
			}
		}
	}

	/**
	 * Converts the [RequestBody] into a [String] for logging.
	 */
	fun readRequestBody(requestBody: RequestBody?): String {
		if (requestBody == null) {
			return ""
		}
		return try {
			val requestBuffer = Buffer()
			requestBody.writeTo(requestBuffer)
			requestBuffer.readUtf8()
		} catch (e: IOException) {
			// A body that fails to serialise logs as an empty payload instead of abandoning the
			// request entry.
			Logger.tag("BodyLogger").error(e, "Failed to convert requestBody to String")
			""
		}
	}
}
