/*
 * Supplies JavaScript source and its remote filename for a report feature, fetching files through
 * a download service and, in one mode, caching them on disk. loadRemoteUmdFile either downloads
 * directly or, when the isProd constructor flag is true, reads a saved copy under filesDir/rei and
 * otherwise downloads and then saves in the background. retrieveRemoteJavaScriptFilename downloads
 * a shared JSON config once per instance, then picks the filename keyed by project name and the
 * app's x.y.z version. Both public methods return "" when the session reports prod.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.repositories

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLogger
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.services.DefaultJsDownloadService
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.services.ReportFileLoader
import compat.PackageInfoHelper
import json.JsonWrapper
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext

class DefaultJsDownloadRepository (
    dhsConnectionManager: DhsConnectionManager,
    private val lifecycleScope: CoroutineScope,
    private val session: Session,
    private val isProd: Boolean,
    private val defaultContext: CoroutineContext
) : JsAssetReader {
    /**
     * Every download in this class goes through this service, which shares the connection manager,
     * session and defaultContext passed in here.
     */
    private val service: ReportFileLoader = DefaultJsDownloadService(dhsConnectionManager, session, defaultContext)

    override suspend fun loadRemoteUmdFile(context: Context, filename: String) : String {
        // Remote JavaScript is not used in prod.
        if(session.isProd) {
            AppLogger.tag(TAG).info("We shouldn't be trying to use remote JavaScript in prod (yet).")
            return ""
        }

        AppLogger.tag(TAG).debug("loadRemoteUmdFile('${filename}')")

        // This checks the constructor flag, not session.isProd, so the disk cache below is only
        // used when the constructor flag is true.
        if (!isProd) {
            // Download directly, without using or saving a local copy.
            return service.downloadUmdFile2(filename)
        }
        // Prefer a copy previously saved on disk.
        (File(context.filesDir, "${LOCAL_FILE_PATH_ROOT}${filename}")).let {
            if(it.exists()) {
                AppLogger.tag(TAG).debug("Found '$filename' on disk. Using it.")
                // The read runs as a child of lifecycleScope on defaultContext, and read errors
                // come back as "" rather than an exception.
                return lifecycleScope.async { fileContent(it) }.await()
            }
        }

        AppLogger.tag(TAG).debug("Retrieving remote JavaScript file '$filename'")
        val fileContent = service.downloadUmdFile2(filename)
        // The save is fire-and-forget, so the content is returned before it reaches disk. A second
        // call made before the write finishes will download again.
        lifecycleScope.launch {
            saveContentToFile(context, filename, fileContent)
        }
        return fileContent
    }

    /**
     * Together with configContents, this ensures the config is downloaded at most once per
     * repository instance. All callers share the one result.
     */
    private val configRequested = AtomicBoolean(false)
    private val configContents = CompletableDeferred<String>()

    /**
     * Looks up the JavaScript filename for [libJavaScriptProjectName] and the app's version
     * in the remote config, returning "" when none is found.
     */
    override suspend fun retrieveRemoteJavaScriptFilename(context: Context, libJavaScriptProjectName: String): String {
        if(session.isProd) {
            AppLogger.tag(TAG).info("We shouldn't be trying to use remote JavaScript in prod (yet).")
            return ""
        }
        val remoteResponse = retrieveConfigFileContents()
        try {
            // For example, a config of {"proj": {"5.12.3": "lib.js"}} with project "proj" and app
            // version "5.12.3" returns "lib.js". A missing project or version key falls through to
            // the final "".
            val projectJson = JsonWrapper(remoteResponse).optJsonObject(libJavaScriptProjectName)
            val appVersion = resolveAppVersion(context)
            if(projectJson != null && projectJson.hasKey(appVersion)) {
                val libJsFilename = projectJson.getString(appVersion)
                AppLogger.tag(TAG).debug("JavaScript filename '$libJsFilename' found for version '$appVersion'")
                return libJsFilename
            } else {
                AppLogger.tag(TAG).warn("Failed to find a JavaScript filename for '$appVersion'")
            }
        } catch (e: Exception) {
            AppLogger.tag(TAG).error(e, "Failed to parse remote JavaScript response:\n$remoteResponse")
            return ""
        }

        return ""
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    private suspend fun fileContent(localFile: File) =
        withContext(defaultContext) {
            try {
                localFile.bufferedReader().use { reader -> reader.readText() }
            } catch(e: Exception) {
                AppLogger.tag(TAG).error(e, "Failed to load JavaScript source from '${localFile.absolutePath}'")
                ""
            }
        }

    /**
     * Returns "" when the package manager or versionName is null, when no x.y.z prefix is found,
     * or when the lookup throws.
     */
    private fun resolveAppVersion(context: Context): String {
        try {
            return getPackageVersionName(context)?.let { version ->
                parseMajorVersion(version)
            } ?: ""
        } catch (e: Exception) {
            AppLogger.tag(TAG).error(e, "Failed to get app version")
        }

        return ""
    }

    private fun getPackageVersionName(context: Context): String? =
        context.packageManager?.let {
            val packageName = context.packageName
            PackageInfoHelper.getPackageInfo(it, packageName, 0 /*flags*/).versionName
        }

    /**
     * Returns the existing rei directory or creates it. If mkdir fails it returns null, and
     * saveContentToFile then writes nothing.
     */
    private fun getLocalDirectory(context: Context): File? =
        File(context.filesDir, "rei").let { directory ->
            if(directory.isDirectory) {
                directory
            } else if(!directory.mkdir()) {
                null
            } else {
                directory
            }
        }

    /**
     * Takes the first x.y.z run found in the string. For example, "5.12.3-beta" gives "5.12.3",
     * while "5.12" has no match and gives "".
     */
    private fun parseMajorVersion(completeVersion: String): String =
        """(\d+\.\d+\.\d+).*""".toRegex().find(completeVersion)?.let { result ->
            val (major) = result.destructured
            AppLogger.tag(TAG).debug("Determined app version to be '$major'")
            major
        } ?: ""

    private suspend fun retrieveConfigFileContents(): String {
        // Only the first caller starts the download; everyone waits for the same result.
        if(configRequested.compareAndSet(false, true)) {
            lifecycleScope.launch {
                configContents.complete(service.downloadConfigFile2("develop-index.json"))
            }
        }
        return configContents.await()
    }

    private suspend fun saveContentToFile(context: Context, filename: String, content: String) = withContext(defaultContext) {
        AppLogger.tag(TAG).debug("Saving '$filename' locally.")
        // The file is written to filesDir/rei/filename, the same path loadRemoteUmdFile checks
        // through LOCAL_FILE_PATH_ROOT.
        getLocalDirectory(context)?.let { directory ->
            File(directory, filename).writeText(content)
        } ?: Unit
    }

    companion object {
        private const val TAG = "DefaultJsDownloadRepository"
        private const val LOCAL_FILE_PATH_ROOT = "rei/"
    }
}
