/*
 * Fetches a config index, takes the file name stored under its "cam" key, and downloads that file
 * into the "rei" folder under the app's files directory. The result goes to the shared
 * SingleSubject. It gets that file name on success, or the bundled path
 * "jssrc/dist/report-employment-income.umd.js" when the index, the key, the download or the write
 * fails. A SingleSubject keeps only its first value, so after one result any later call cannot
 * change what subscribers get.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.network

import android.content.Context
import app.base.core.feature.income.network.JsDownloadRepository
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.shared.base.util.json.JsonUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.SingleSubject
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

class JsDownloadManager constructor(
    private val context: Context
    , private val jsDownloadRepository: JsDownloadRepository
    , private val singleSubject: SingleSubject<String>
) {
    /**
     * Holds both the index subscription and the file subscription, so disposing it cancels
     * whichever request is still pending.
     */
    private val disposables = CompositeDisposable()

    fun downloadConfigFile(indexFilename: String = "develop-index.json") {
        Logger.withTag("DownloadDocumentManager").log("downloadConfigFile('$indexFilename')")

        val downloadOutcome = jsDownloadRepository
            .downloadConfig(indexFilename)
            .subscribe(
                {
                    Logger.withTag("DownloadDocumentManager").log("Download config file ('$indexFilename') result = ${it.data}")
                    // A null body or null data skips the download and sends the fallback path
                    // straight away.
                    it?.data?.let {data ->
                        val map = JsonUtils.toMap(data)
                        // The name is kept only if it resolves inside "rei". For example "../x.js"
                        // becomes null, and the fallback path is sent instead.
                        val fileToDownload = map?.get("cam")?.toString()?.takeIf { isInsideDownloadDir(it) }
                        fileToDownload?.let {
                            // an existing copy is only logged; the file is downloaded again
                            if(File(context.filesDir, "rei/$fileToDownload").exists()) {
                                Logger.withTag("DownloadDocumentManager").log("$fileToDownload is already exits.")
                            }
                            // The file request is subscribed on the IO dispatcher, so the
                            // callbacks below may run off the main thread.
                            GlobalScope.launch(Dispatchers.IO) {
                                var docDownloadOutCome = jsDownloadRepository
                                    .downloadFile(fileToDownload)
                                    .subscribe(
                                        {response ->
                                            Logger.withTag("DownloadDocumentManager").log("DownloadDoc: $response")
                                            // Overwrites any existing copy. The subject is then
                                            // given the bare name relative to "rei", not a full
                                            // path.
                                            var isDownloaded = writeResponseToFile(response , File(createDownloadDir(), fileToDownload))
                                            if(isDownloaded) {
                                                singleSubject.onSuccess(fileToDownload)
                                            } else {
                                                singleSubject.onSuccess("jssrc/dist/report-employment-income.umd.js")
                                            }
                                        },
                                        { error ->
                                            singleSubject.onSuccess("jssrc/dist/report-employment-income.umd.js")
                                            Logger.withTag("DownloadDocumentManager").log("DownloadDoc error: $error")
                                        }
                                    )
                                disposables.add(docDownloadOutCome)
                            }
                        }?:run {
                            singleSubject.onSuccess("jssrc/dist/report-employment-income.umd.js")
                        }
                    } ?: run {
                        singleSubject.onSuccess("jssrc/dist/report-employment-income.umd.js")
                    }

                },
                {
                    singleSubject.onSuccess("jssrc/dist/report-employment-income.umd.js")
                    Logger.withTag("DownloadDocumentManager").log("DownloadConfig error: $it")
                }
            )

        disposables.add(downloadOutcome)
    }


    /**
     * Compares canonical paths, so ".." segments and symlinks are resolved first. "js/a.js"
     * passes, while "../a.js" ends outside the folder and fails. Because the prefix needs a
     * trailing separator, "." (the folder itself) also fails.
     */
    private fun isInsideDownloadDir(name: String): Boolean {
        return try {
            val dir = File(context.filesDir, "rei").canonicalFile
            val target = File(dir, name).canonicalFile
            target.path.startsWith(dir.path + File.separator)
        } catch (e: IOException) {
            false
        }
    }

    /**
     * mkdir creates only the last level and its result is ignored, so an existing folder is
     * returned unchanged.
     */
    private fun createDownloadDir(): File? {
        var dir = File(context.filesDir, "rei")
        dir.mkdir()
        return dir

    }

    /**
     * Copies the body to the file in 4096-byte chunks and returns true once the stream ends. On an
     * IOException it closes the output and the body and returns false.
     */
    private fun writeResponseToFile(body: ResponseBody, file: File): Boolean {
        var output: OutputStream? = null
        try  {
            val fileReader = ByteArray(4096)

            // contentLength() can be -1 when the size is unknown. It is only used in the progress
            // log.
            val fileSize = body.contentLength()
            var fileSizeDownloaded: Long = 0

            val bodyInput = body.byteStream()
            output = FileOutputStream(file)

            while (true) {
                val read: Int = bodyInput.read(fileReader)
                // read returns -1 at end of stream. Zero-length reads just loop again.
                if (read == -1) {
                    break
                }
                output.write(fileReader, 0, read)
                fileSizeDownloaded += read

                Logger.withTag("DownloadDocumentManager").log("file download: " + fileSizeDownloaded + " of " + fileSize);
            }

            output.flush()
            output.close()

            bodyInput.close()

            return true
        } catch (e: IOException) {
            try { output?.close() } catch (ignored: IOException) {}
            body.close()
            return false
        }
    }
}
