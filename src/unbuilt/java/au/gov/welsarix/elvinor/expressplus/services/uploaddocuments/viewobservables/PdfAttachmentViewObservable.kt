package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables

import android.net.Uri
import au.gov.welsarix.elvinor.expressplus.libs.common.events.OpenPdfEvent

class PdfAttachmentViewObservable(
        uri: Uri,
        private val displayName: String,
        savedName: String? = null
) : AbstractAttachmentViewObservable(uri, AttachmentType.PDF) {
    companion object {
        /**
         * The counter is shared by every instance in the process and starts at 1, so generated
         * names run "Document1", "Document2" and so on.
         */
        private var nextId: Int = 1
        fun generateId(): Int {
            return nextId.also { nextId += 1 }
        }
    }

    override val fileSize = if (savedName != null) {
        // Removes every ".pdf" case-insensitively, for example "Report.PDF" becomes "Report".
        setFileName(savedName.replace(".pdf", "", ignoreCase = true))
        // Size is 0 when no file is found.
        getFile()?.length() ?: 0L
    } else {
        setFileName("Document${generateId()}")
        getFile()?.length() ?: 0L
    }

    /**
     * Stays -1 until a page count is set, and that value is passed on to OpenPdfEvent.
     */
    var pages = -1

    override fun openPdf() {
        OpenPdfEvent(getSource(), pages).postSticky()
    }

    override fun getIcon() = "\uF1C1"
    override fun getName() = displayName
}
