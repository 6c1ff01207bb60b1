package au.gov.welsarix.elvinor.expressplus.libs.log.lib

import au.gov.welsarix.log.model.NetworkRequest
import au.gov.welsarix.log.model.NetworkResponse
import au.gov.welsarix.log.model.SessionNetworkRequests
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.annotations.NonNls
import timber.log.Timber

/**
 * Network logger for Timber integration
 *
 * Call `init()` to plant a Timber tree. When not in production, call the
 * network request and response functions to record the requests and
 * responses of the current session.
 */
@Suppress("unused")
object DhsLogger {
  val delegate: LogWriter = DefaultLogWriter()

  var sessionRequests: SessionNetworkRequests? = null
  var enabled = false

  var debugTree: DhsDebugTree? = null

  /**
   * Enable logging if prod is false and plant the matching Timber tree
   */
  fun init(lifecycleScope: CoroutineScope, ioDispatcher: CoroutineDispatcher, prod: Boolean) {
    // Every recording method below checks this flag, so in prod they all do nothing.
    enabled = !prod

    if (enabled) {
      val tree = DhsDebugTree(lifecycleScope, ioDispatcher)
      Timber.plant(tree)
      debugTree = tree
    } else {
      // In prod debugTree stays null, so logFile is null too.
      Timber.plant(ReleaseTree())
    }
  }

  /**
   * Get the file used to write logs
   */
  val logFile: File? get() = debugTree?.logFile

  @Throws(IOException::class)
  fun startSession(ioDispatcher: CoroutineDispatcher) {
    if (enabled) {
      // An existing session is kept with its recorded requests.
      if (sessionRequests == null) {
        sessionRequests = SessionNetworkRequests()
      }
    }
  }

  @JvmStatic
  fun debug(@NonNls message: String, vararg args: Any?) {
    delegate.debug(message, *args)
  }

  @JvmStatic
  fun error(t: Throwable, @NonNls message: String, vararg args: Any?) {
    delegate.errorWithStack(t, message, *args)
  }

  @JvmStatic
  fun tag(tag: String) = delegate.tagged(tag = tag)

  @JvmStatic
  fun info(@NonNls message: String, vararg args: Any?) {
    delegate.info(message, *args)
  }

  /**
   * Record a request for this session.
   */
  fun recordRequest(request: NetworkRequest) {
    if (enabled) {
      // Requests made before startSession are dropped because sessionRequests is still null.
      sessionRequests?.logRequest(request)
    }
  }

  fun logRequestUrl(url: String) {
    if (enabled) {
        logRequest(url, emptyMap())
    }
  }

  /**
   * Log a network request.
   */
  fun logRequest(url: String, headers: Map<String, String>) {
    if (!enabled) {
      return
    }

    recordRequest(
      request = NetworkRequest.NetworkRequestBuilder()
        .url(url)
        .headers(LinkedHashMap<String, String>().apply { putAll(headers) })
        .build(),
    )
  }

  /**
   * Log a network response
   */
  fun logResponse(url: String, response: NetworkResponse) {
    if (enabled) {
      // Responses are attached by URL, so they pair with a request logged under the same string.
      sessionRequests?.addResponseForRequest(url, response)
    }
  }

  /**
   * Log response text for a URL
   */
  fun logText(url: String, text: String) {
    if (!enabled) {
      return
    }

    // The text goes to the log under the "DhsLog" tag before it is recorded as a body-only
    // response.
    tag("DhsLog").debug(url)
    tag("DhsLog").info(text)

    logResponse(
      url = url,
      response = NetworkResponse.NetworkResponseBuilder()
        .body(text)
        .build()
    )
  }
}
