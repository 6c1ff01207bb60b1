package au.gov.welsarix.helper

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.network.HttpConnectionManager
import au.gov.welsarix.elvinor.network.HttpResponse
import java.io.ByteArrayOutputStream
import java.io.RandomAccessFile
import java.net.URLDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object DownloadFileHelper {

    /**
     * Downloads the file from url and saves the body to the path.
     *
     * @param url
     * The url to download
     * @param path
     * The path to save the file.
     *
     * @return Pair - the response code and whether the file was saved
     */
    private suspend fun downloadFileAndGetResponse(
        context: Context,
        url: String,
        path: String?
    ): Pair<Int, Boolean> {
        return withContext(Dispatchers.IO) {
            if (url.startsWith("file")) {
                val s = "offline" + url.substring(url.lastIndexOf("/"))
                copyAssetToFile(context, s, path)
                //replace file with asset
                return@withContext Pair(200, true)
            }
            val response: HttpResponse = HttpConnectionManager().httpGet2(url)
            val body: ByteArray = response.body
            // SAP gateway errors are detected from the body, not the status. Only the first 70
            // bytes are searched for "<error", and shorter bodies are zero-padded to 70.
            val fileDownloadSuccess: Boolean = if (url.contains("sap/opu")) {
                // We got a response from SAP gateway. Check whether response is an error http response.
                !String(body.copyOf(70), Charsets.UTF_8).contains("<error")
            } else {
                response.isSuccess
            }
            // The file at path is written only on success. A failed response leaves it untouched.
            if (fileDownloadSuccess) {
                writeBytesToFile(body, path)
                return@withContext Pair(response.statusCode, true)
            } else {
                return@withContext Pair(response.statusCode, false)
            }
        }
    }


    suspend fun downloadFileWithUtfRetry(
        context: Context,
        url: String,
        path: String?
    ): Boolean {

        val fileDownloadResult = downloadFileAndGetResponse(context, url, path)
        // first out put is response code we only need to check if there has been any error from api
        if (fileDownloadResult.second) return true

        // if there has been error check the status code
        val responseCode: Int = fileDownloadResult.first
        // Only 4xx codes trigger the retry. 5xx and other failures return false at once.
        val isClientError: Boolean = responseCode in 400..499

        // If we got a failed response and it was a client error then the encoding of the url might be the problem.
        // If the file fails to download then it might be because we need to retry with a URL decoded url.
        return if (isClientError) {
            // Decoding turns "a%20b.pdf" into "a b.pdf" and '+' into a space. The decoded URL gets
            // exactly one more attempt.
            val utfDecodedUrl = URLDecoder.decode(url, "UTF-8")
            Logger.tag(DownloadFileHelper::class.java.simpleName).i(
                "We got a client error response (" + fileDownloadResult.first + ") trying to download " +
                        "'" + url + "'. About to retry with URL decoded version of URL '" + utfDecodedUrl + "'."
            )
            // we retry one more time if second request fails we wont retry more
            downloadFileAndGetResponse(context, utfDecodedUrl, path).second

        } else {
            false
        }
    }

    private fun copyAssetToFile(context: Context, inFileName: String, outPath: String?) {
        val data = context.assets.open(inFileName).use { stream ->
            ByteArrayOutputStream().also { output ->
                val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                var n: Int
                while (stream.read(buffer).also { n = it } != -1) {
                    output.write(buffer, 0, n)
                }
            }
        }.toByteArray()

        writeBytesToFile(data, outPath)
    }


    private fun writeBytesToFile(data: ByteArray, filepath: String?) {
        // Mode "rws" forces content and metadata to storage on every write. A null path throws.
        RandomAccessFile(filepath, "rws")
            .use { log ->
                log.setLength(0)
                log.write(data)
            }
    }

}
