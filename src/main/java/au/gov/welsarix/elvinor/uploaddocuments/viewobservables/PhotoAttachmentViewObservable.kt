/*
 * Wraps a local image file as an attachment whose upload step posts a sticky edit event carrying
 * this object. Equality and hash use only the URI, so two wrappers of the same image count as one
 * in sets and list lookups.
 */
package au.gov.welsarix.elvinor.uploaddocuments.viewobservables

import android.net.Uri
import au.gov.welsarix.elvinor.uploaddocuments.events.EditImageEvent
import java.io.File

class PhotoAttachmentViewObservable(
    uri: Uri,
    displayName: String? = null
) : AbstractAttachmentViewObservable(uri, AttachmentType.IMAGE) {
    private val imageFile = File(uri.path)
    private val size: Long

    override fun equals(other: Any?): Boolean {
        if (other !is PhotoAttachmentViewObservable) return false
        return uri == other.uri
    }

    override fun hashCode(): Int {
        return uri.hashCode()
    }

    private val displayName: String
    override val name: String get() = displayName

    override val sizeBytes: Long get() = size

    override fun upload() {
        EditImageEvent(this).postSticky()
    }

    override val icon: String get() = "\uf03e"

    companion object {
        private var idCounter = 1
        fun nextId(): Int {
            return idCounter++
        }

        fun setIdCounter(id: Int) {
            idCounter = id
        }
    }

    /**
     * With a given name, the upload name drops all spaces and every ".jpg" or ".jpeg", ignoring
     * case, so "My Pic.JPG" becomes "MyPic". Without a name, both names take the next counter
     * value, such as Photo3.
     */
    init {
        val uploadName: String
        if (displayName != null) {
            this.displayName = displayName
            uploadName = this.displayName.replace(" ", "")
                .replace(".jpg", "", true)
                .replace(".jpeg", "", true)
        } else {
            val counter = nextId()
            this.displayName = "Photo$counter"
            uploadName = "Photo$counter"
        }
        this.uploadName = uploadName
        size = imageFile.length()
    }
}
