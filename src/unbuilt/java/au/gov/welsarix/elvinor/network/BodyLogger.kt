package au.gov.welsarix.elvinor.network

import app.core.common.base.analytics.AnalyticsAction
import app.core.common.base.http.HttpClient
import app.core.common.logging.entries.RequestLogEntry
import app.core.common.logging.entries.ResponseLogEntry
import app.core.common.logging.logger.Logger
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
object BodyLogger {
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
	@JvmStatic
	fun logRequest(url: String, headers: Headers?, request: Request, requestBody: RequestBody?) {
		val instance = HttpClient.getInstance()
		if (instance.isLoggingDisabled()) return
		val logEntry = RequestLogEntry.Builder().apply {
			setRequestId(url)
			setHeaders(requestHeaders(headers))
			setMethod(request.method())
			setPayload(readRequestBody(requestBody))
		}.build()
		Logger.network.logRequest(logEntry)
	}

	/**
	 * Log all the details of an incoming response. This uses [responseHeaders] to gather the headers.
	 */
	@JvmStatic
	fun logResponse(url: String, response: HttpResponse) {
		val instance = HttpClient.getInstance()
		if (instance.isLoggingDisabled()) return
		val logEntry = ResponseLogEntry.Builder().apply {
			setStatusCode(response.statusCode)
			setHeaders(responseHeaders(response))
			setPayload(response.responseAsString)
		}.build()
		Logger.network.logResponse(url, logEntry)
	}

	@JvmStatic
	fun logRequestBody(action: AnalyticsAction?, requestBody: RequestBody?, actionLabel: String?) {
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

	@JvmStatic
	fun logResponseBody(response: HttpResponse?) {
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
	 * Compile the request headers that have at least two values into a map, keyed by the first value and holding
	 * the remaining values.
	 */
	fun requestHeaders(headers: Headers?) = mutableMapOf<String, String>().apply {
		headers?.toMultimap()?.let { multimap ->
			multimap.keys.forEach { name ->
				multimap[name]?.let { values ->
					if (values.size >= 2) {
						// Values [x, y, z] are stored as x -> "y; z". Names with a single value
						// add nothing.
						val key = values[0]
						put(key, with(StringBuilder()) {
							for (index in 1 until values.size) {
								if (index > 1) append("; ")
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
