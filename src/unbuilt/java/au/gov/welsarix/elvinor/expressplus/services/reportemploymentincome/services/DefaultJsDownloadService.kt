package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.services

import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * Downloads remote JavaScript and configuration files.
 *
 * Nothing is downloaded in prod; an empty string is returned instead.
 */
class DefaultJsDownloadService(
    private val dhsConnectionManager: DhsConnectionManager,
    private val session: Session,
    private val defaultContext: CoroutineContext
) : ReportFileLoader {

    /**
     * Downloads a JavaScript file from the dev folder of the remote JavaScript server.
     *
     * @param filename - The name of the JavaScript file to download.
     *
     * @return The contents of the JavaScript source file, or an empty string on failure.
     */
    override suspend fun downloadUmdFile (filename: String): String =
        withContext(defaultContext) {

            // In prod this returns before any network call. Callers get the same empty string as
            // on failure, so the two cases look alike.
            if (session.isProd) {
                DhsLogger.tag(TAG)
                    .warn("We shouldn't be trying to use remote JavaScript in prod (yet).")
                return@withContext ""
            }

            DhsLogger.tag(TAG)
                .debug("downloadUmdFile('$filename')")

            try {
                // UMD scripts come from the /dev/ subfolder. Config files, by contrast, are
                // fetched from the server root.
                val url =
                    "${session.remoteJavaScriptServer}/dev/$filename"
                val response = dhsConnectionManager.get(url)
                // On a non-success response the body is only logged, and the caller receives an
                // empty string.
                if (!response.isSuccessful()) {
                    DhsLogger.tag(TAG).warn(
                        "Failed to download umd file from '$url'\n" +
                            response.body()
                    )
                    return@withContext ""
                }
                // A null body is also mapped to an empty string, so this function never returns
                // null.
                return@withContext response.body() ?: ""
            } catch (ex: Exception) {
                DhsLogger.tag(TAG).error(
                    ex,
                    "Failed to download JS file '$filename'"
                )
                return@withContext ""
            }
        }

    /**
     * Downloads a configuration file from the remote JavaScript server.
     *
     * @param filename: File name of script configuration.
     *
     * @return The contents of the configuration file, or an empty string on failure.
     */
    override suspend fun downloadConfigFile (filename: String): String =
        withContext(defaultContext) {

            if (session.isProd) {
                DhsLogger.tag(TAG)
                    .warn("We shouldn't be trying to use remote JavaScript in prod (yet).")
                return@withContext ""
            }

            DhsLogger.tag(TAG)
                .debug("downloadConfigFile('$filename')")

            // The try expression's value is the result. The early return below exits the same
            // withContext block.
            return@withContext try {
                // Unlike downloadUmdFile, this URL has no /dev/ segment.
                val url = "${session.remoteJavaScriptServer}/$filename"
                val response = dhsConnectionManager.get(url)
                if (!response.isSuccessful()) {
                    DhsLogger.tag(TAG).warn(
                        "Failed to download config file from '$url'\n" +
                            response.body()
                    )
                    return@withContext ""
                }
                response.body() ?: ""
            } catch (ex: Exception) {
                DhsLogger.tag(TAG).error(
                    ex,
                    "Failed to download config file '$filename'"
                )
                ""
            }
        }

    companion object {
        private const val TAG = "DefaultJsDownloadService"
    }
}
