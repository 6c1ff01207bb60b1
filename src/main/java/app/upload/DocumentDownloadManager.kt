/*
 * Downloads a document through DownloadRepository, writes the body to a PDF under the app's files
 * directory, and posts an OpenPdfEvent with that file's uri. downloadDocument shows the loading
 * indicator before startDownload subscribes. Each subscription joins one DisposableGroup, so
 * dispose acts on all downloads at once. The analytics action opened for each request is left in
 * doFinally, which runs after success, error or disposal.
 */
package app.upload

import analytics.Analytics
import android.content.Context
import android.net.Uri
import au.gov.welsarix.elvinor.uploaddocuments.events.OpenPdfEvent
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger as DhsLogger
import au.gov.welsarix.elvinor.uploaddocuments.events.ShowLoadingEvent
import app.documents.repository.DownloadRepository
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.ResponseBody
import rxext.plusAssign
import rx.composite.DisposableGroup
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class DocumentDownloadManager(private val repository: DownloadRepository) {

    private val disposables: DisposableGroup = DisposableGroup()

    /**
     * The loading indicator is hidden once the file is written or the download fails.
     */
    fun downloadDocument(gsk: String, docID: String, context: Context) {
        ShowLoadingEvent.showLoading()
        startDownload(gsk, docID, context)
    }

    fun dispose() {
        disposables.dispose()
    }

    private fun startDownload(gsk: String, docID: String, context: Context) {
        val action = Analytics.enterAction("DownloadDocument")
        action.reportValue("docId", docID)
        DhsLogger.tag("DownloadDocumentManager").debug("DownloadRequest : $docID")

        // observeOn moves both handlers to an I/O thread, so the blocking file write below stays
        // off the emitting thread.
        val disposable = this@DocumentDownloadManager.repository.download(gsk, docID)
                .observeOn(Schedulers.io())
                .doFinally { action.leaveAction() }
                .subscribe({ response ->
                    val shareDirectory = getShareDirectory(context)
                    // The millisecond prefix keeps file names distinct across downloads, e.g.
                    // 123_Document.pdf.
                    val fileName = "${System.currentTimeMillis()}_Document.pdf"
                    val newFile = File(shareDirectory, fileName)

                    if (writeResponseToFile(response, newFile)) {
                        ShowLoadingEvent.hideLoading()
                        val uri: Uri = Uri.fromFile(newFile)
                        OpenPdfEvent(uri, -1).postSticky()
                    } else {
                        ShowLoadingEvent.hideLoading()
                    }
                }, { error ->
                    DhsLogger.tag("DownloadDocumentManager").debug("DownloadRequest failed : $docID $error")
                    ShowLoadingEvent.hideLoading()
                })
        disposables += disposable
    }

    /**
     * mkdir just returns false when the share folder already exists, so repeated calls reuse the
     * same folder.
     */
    private fun getShareDirectory(context: Context): File {
        val shareDirectory = File(context.filesDir, "share")
        shareDirectory.mkdir();
        return shareDirectory
    }

    /**
     * Copies the body in 4096-byte chunks and returns true only if the stream ends without an
     * IOException; the finally block closes the output and the body on either path.
     */
    private fun writeResponseToFile(body: ResponseBody, file: File): Boolean {
        var outputStream: FileOutputStream? = null
        try {
            val fileReader = ByteArray(4096)

            // Used only in the progress log; OkHttp reports -1 when the size is unknown.
            val fileSize = body.contentLength()
            var fileSizeDownloaded: Long = 0

            val inputStream = body.byteStream()
            outputStream = FileOutputStream(file)

            while (true) {
                val read = inputStream.read(fileReader)

                if (read == -1) {
                    break
                }

                // Only the bytes just read are written, e.g. a final 1000-byte read writes 1000 of
                // the 4096, not leftover data from the previous chunk.
                outputStream.write(fileReader, 0, read)

                fileSizeDownloaded += read.toLong()

                DhsLogger.tag("DownloadDocumentManager").debug("file download: $fileSizeDownloaded of $fileSize")
            }

            outputStream.flush()
            outputStream.close()
            inputStream.close()

            return true
        } catch (e: IOException) {
            DhsLogger.tag("DownloadDocumentManager").debug("file download failed: $e")
            return false
        } finally {
            outputStream?.close()
            body.close()
        }
    }
}
