/*
 * Implements DlsService by running blocking HTTP calls through the DhsConnectionManager on Bolts
 * background threads and reading a nested JSON reply. Each public method only wraps a private
 * loader in Task.callInBackground. Each loader sends the request, logs the URL and body at debug
 * level, then walks the "d" object, its "result" field and the "DATA" entry. A failed response,
 * null body or missing key ends in a RuntimeException holding the raw body, so the returned Task
 * ends faulted. The only shared state is the date formatter, which is locked while parsing.
 */
package app.dls

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager
import au.gov.welsarix.elvinor.dls.model.UploadResult
import bolts.Task
import documents.DocumentCategory
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

class DefaultDlsService(private val dhsConnectionManager: DhsConnectionManager): DlsService {

    companion object {
        /**
         * SimpleDateFormat is not thread-safe and this one instance is shared by all background
         * uploads, so every parse synchronizes on it. The pattern expects 14 digits with no
         * separators: year, month, day, hour, minute and second.
         */
        private val dateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH)
    }

    @Throws(JSONException::class)
    private fun loadRecords(url: String, accessToken: String): List<DocumentCategory> {
        val response = dhsConnectionManager.httpGetWithToken(url, accessToken)

        if (response.isSuccessful) {
            val responseString = response.responseAsString
            DhsLogger.tag("DefaultDLSService").debug(url + '\n' + responseString)
            if (responseString != null) {
                val jsonRoot = JSONObject(responseString)
                if (jsonRoot.has("d")) {
                    val jsonD = jsonRoot.getJSONObject("d")
                    if (jsonD.has("result")) {
                        // "result" holds JSON as a string, so it is parsed a second time instead
                        // of being read as an object.
                        val jsonResult = JSONObject(jsonD.getString("result"))
                        if (jsonResult.has("DATA")) {
                            val data = jsonResult.getJSONArray("DATA")
                            return DocumentCategory.parseList(data)
                        }
                    }
                }
            }
        }

        // Every failed step of the chain ends here, so callers cannot tell an HTTP error from a
        // malformed reply; the message may be null.
        throw RuntimeException(response.responseAsString)
    }

    override fun fetchRecords(url: String, accessToken: String): Task<List<DocumentCategory>> {
        // Exceptions from the loader are caught by Bolts and surface as the Task's error.
        return Task.callInBackground {
            loadRecords(url, accessToken)
        }
    }

    @Throws(JSONException::class)
    private fun loadFlag(url: String, accessToken: String): Boolean {
        val response = dhsConnectionManager.httpGetWithToken(url, accessToken)

        if (response.isSuccessful) {
            val responseString = response.responseAsString
            DhsLogger.tag("DefaultDLSService").debug(url + '\n' + responseString)
            if (responseString != null) {
                val jsonRoot = JSONObject(responseString)
                if (jsonRoot.has("d")) {
                    val jsonD = jsonRoot.getJSONObject("d")
                    if (jsonD.has("result")) {
                        val jsonResult = JSONObject(jsonD.getString("result"))
                        if (jsonResult.has("DATA")) {
                            val data = jsonResult.getJSONObject("DATA")
                            if (data.has("EV_FLAG")) {
                                return data.getBoolean("EV_FLAG")
                            }
                        }
                    }
                }
            }
        }

        throw RuntimeException(response.responseAsString)
    }

    override fun checkFlag(url: String, accessToken: String): Task<Boolean> {
        return Task.callInBackground {
            loadFlag(url, accessToken)
        }
    }

    /**
     * Sends the file with the optional extra headers. Any reply whose DATA is an object counts as
     * success, even without a receipt or timestamp; those fields then keep UploadResult's
     * defaults.
     */
    @Throws(ParseException::class, JSONException::class)
    private fun uploadDocument(
        url: String,
        filename: String,
        mimeType: String,
        headers: Map<String, String>?,
        accessToken: String
    ): UploadResult {
        val response = dhsConnectionManager.uploadFile(url, filename, mimeType, headers, accessToken)

        if (response.isSuccessful) {
            val responseString = response.responseAsString
            DhsLogger.tag("DefaultDLSService").debug("$url\n$filename\n$mimeType\n${headers?.toString() ?: ""}\n$responseString")
            if (responseString != null) {
                val jsonRoot = JSONObject(responseString)
                if (jsonRoot.has("d")) {
                    val jsonD = jsonRoot.getJSONObject("d")
                    if (jsonD.has("result")) {
                        val jsonResult = JSONObject(jsonD.getString("result"))
                        if (jsonResult.has("DATA")) {
                            val data = jsonResult.getJSONObject("DATA")
                            val uploadResult = UploadResult()
                            if (data.has("EV_RECEIPT_NO")) {
                                uploadResult.reference = data.getString("EV_RECEIPT_NO")
                            }
                            if (data.has("EV_TIMESTAMP")) {
                                // A malformed EV_TIMESTAMP throws ParseException, which faults the
                                // Task even though the upload itself succeeded.
                                uploadResult.uploadDate = synchronized(dateFormat) { dateFormat.parse(data.getString("EV_TIMESTAMP")) }
                            }
                            // This is the only place isSuccess is set. Failures never return a
                            // result marked unsuccessful; they throw instead.
                            uploadResult.isSuccess = true
                            return uploadResult
                        }
                    }
                }
            }
        }

        throw RuntimeException(response.responseAsString)
    }

    override fun uploadFile(
        url: String,
        filename: String,
        mimeType: String,
        headers: Map<String, String>?,
        accessToken: String
    ): Task<UploadResult> {
        return Task.callInBackground {
            uploadDocument(url, filename, mimeType, headers, accessToken)
        }
    }
}
