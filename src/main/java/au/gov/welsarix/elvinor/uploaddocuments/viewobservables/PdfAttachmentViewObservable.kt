/*
 * Wraps a PDF file as an attachment whose upload step posts a sticky open event carrying the URI
 * and the page.
 */
package au.gov.welsarix.elvinor.uploaddocuments.viewobservables

import android.net.Uri
import au.gov.welsarix.elvinor.uploaddocuments.events.OpenPdfEvent

class PdfAttachmentViewObservable(uri: Uri, private val displayName: String, savedName: String? = null) :
    AbstractAttachmentViewObservable(uri, AttachmentType.PDF) {
    private var size: Long
    var page: Int = -1

    init {
        // A saved name loses every ".pdf", matched case-insensitively. Without a saved name, a
        // counter gives Document1, Document2 and so on for this process.
        uploadName = savedName?.replace(".pdf", "", true) ?: "Document${nextId()}"
        size = file.length()
    }

    override val name: String get() = displayName

    override val sizeBytes: Long get() = size

    override fun upload() {
        OpenPdfEvent(uri, page).postSticky()
    }

    override val icon: String get() = "\uf1c1"

    companion object {
        private var idCounter = 1
        fun nextId(): Int {
            return idCounter++
        }
    }
}
