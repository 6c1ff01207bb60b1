package au.gov.welsarix.elvinor.core.utils

import android.content.Context
import android.net.ConnectivityManager
import app.crm.CrmJsonParser as ResponseParser
import app.crm.DhsJsonObject as ParsedJson
import au.gov.welsarix.elvinor.expressplus.libs.network.HttpClient
import au.gov.welsarix.elvinor.expressplus.libs.network.HttpConnectionManager
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Utility class to perform network operations.
 */
object NetworkUtils {
  private val jsonMediaType = "application/json; charset=utf-8".toMediaTypeOrNull()

  @JvmStatic
  val instance: NetworkUtils
    get() = this

  /** Whether the device has a connected network. */
  fun isNetworkAvailable(context: Context): Boolean {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    val info = manager.activeNetworkInfo
    return info != null && info.isConnected
  }

  /**
   * Use Kotlin coroutines to perform http GETs easily.
   *
   * @param url The url to load.
   */
  private suspend fun httpGet(url: String): String? = withContext(Dispatchers.IO) {
    // withContext(Dispatchers.IO) keeps the blocking connection off the caller's thread.
    Logger.getLogger("NetworkUtils").info("httpGet('$url')")

    // Any failure is logged and returned as null, so callers cannot tell a failed request from an
    // empty body.
    try {
      val connectionManager = HttpConnectionManager()
      val response = connectionManager.httpGet2(url)
      val contents = response.bodyAsString

      Logger.getLogger("NetworkUtils").debug(contents ?: "<null>")
      contents
    } catch (e : Exception) {
      Logger.getLogger("NetworkUtils").error(e, "Failed to make network request to url '$url'")
      null
    }
  }

  /**
   * Use Kotlin coroutines to perform http POSTs easily.
   *
   * @param url The url to load.
   * @param json The arguments to send to the server.
   */
  private suspend fun httpPost(url: String, json: String): String? {
    var responseAsString: String? = null

    Logger.getLogger("NetworkUtils").info("httpPost('$url', $json)")

    try {
      // Exceptions thrown inside async are rethrown at await() and caught below. The caller
      // suspends until the request finishes.
      val job = GlobalScope.async(Dispatchers.IO) {
        val headersBuilder = Headers.Builder()
          .add("Content-Type", "application/json; charset=utf-8")
          .add("Accept", "application/json")

        val client = HttpClient.getInstance().okHttpClient()
        val requestBody = json.toRequestBody(jsonMediaType)
        val request = Request.Builder()
          .url(url)
          .headers(headersBuilder.build())
          .post(requestBody)
          .build()

        client.newCall(request).execute().apply {
          // A non-2xx status leaves responseAsString null, so callers see the same null as for a
          // thrown exception.
          if (isSuccessful) {
            responseAsString = body?.string()
          } else {
            Logger.getLogger("NetworkUtils").error("POST to '$url' failed: $code - $message")
          }

          // Closing the body releases the connection on both paths. On success, string() has
          // already read it.
          body?.close()
        }
      }
      job.await()

      Logger.getLogger("NetworkUtils").debug(responseAsString ?: "<null>")
      return responseAsString
    } catch (e : Exception) {
      Logger.getLogger("NetworkUtils").error(e, "Failed to make network request to url '$url'")
      return null
    }
  }


  //----------------------------------------------------------------------------------------------
  // Helper functions to perform GET and POST calls and return the response as parsed
  // JSONObject objects.
  //----------------------------------------------------------------------------------------------

  /**
   * Use Kotlin coroutines to perform http GETs easily and return the result as a parsed JSONObject.
   *
   * @param url The url to load.
   */
  suspend fun isamHttpGet(url: String): JSONObject? {
    return try {
      // A failed request and a body that is not a JSON object both end in the catch and return
      // null.
      JSONObject(httpGet(url))
    } catch (e : Exception) {
      Logger.getLogger("NetworkUtils").error(e, "Failed to convert result into a JSONObject for url '$url'")
      null
    }
  }

  /**
   * Use Kotlin coroutines to perform http POSTs easily and return the result as a parsed JSONObject.
   *
   * @param url The url to load.
   * @param json The arguments to send to the server.
   */
  suspend fun isamHttpPost(url: String, json: String): JSONObject? {
    return try {
      val response = httpPost(url, json)
      // A null response is passed through as null, without logging a parse error here.
      if (response != null) JSONObject(response) else null
    } catch (e : Exception) {
      Logger.getLogger("NetworkUtils").error(e, "Failed to convert result into a JSONObject for url '$url'")
      null
    }
  }

  /**
   * Use Kotlin coroutines to perform http GETs easily and return the result as a [ParsedJson] instance.
   *
   * @param url The url to load.
   */
  suspend fun rfcHttpGet(url: String): ParsedJson? {
    return ResponseParser.parseDataObject(httpGet(url))
  }
}
