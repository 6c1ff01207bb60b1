package lib.app.core.ui.dls.upload

import app.dls.DefaultDlsService
import app.dls.DlsService
import au.gov.welsarix.elvinor.dls.model.UploadResult
import au.gov.welsarix.elvinor.expressplus.libs.network.HttpConnectionManager
import bolts.Task

/**
 * Uploads a document file to the document lodgement service; the form fields go as headers.
 */
class DocumentUploader private constructor(private val service: DlsService) {

    fun upload(url: String, filePath: String, mimeType: String, fields: Map<String, String?>): Task<UploadResult> {
        val headers = fields.filterValues { it != null }.mapValues { it.value!! }
        // The signed-in session travels in the connection's cookies, so no bearer token is sent.
        return service.uploadFile(url, filePath, mimeType, headers, "")
    }

    companion object {
        private val instance by lazy { DocumentUploader(DefaultDlsService(HttpConnectionManager())) }

        @JvmStatic
        fun instance(): DocumentUploader = instance
    }
}
