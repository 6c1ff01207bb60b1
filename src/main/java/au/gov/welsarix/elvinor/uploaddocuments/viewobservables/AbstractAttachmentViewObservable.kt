/*
 * Base for a bindable attachment entry that wraps a file URI, reads its bytes and formats a
 * display size. Subclasses supply the name, icon, byte count and upload.
 */
package au.gov.welsarix.elvinor.uploaddocuments.viewobservables

import android.net.Uri
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import java.io.File
import java.text.DecimalFormat

abstract class AbstractAttachmentViewObservable(
    var uri: Uri,
    val type: AttachmentType
) : BaseObservable() {
    /**
     * A URI with no path throws here, during construction.
     */
    val file: File = File(uri.path!!)
    lateinit var uploadName: String

    @get:Bindable
    abstract val name: String
    @get:Bindable
    abstract val icon: String
    abstract val sizeBytes: Long

    fun readBytes(): ByteArray = file.readBytes()
    abstract fun upload()

    @get:Bindable
    val formattedSize: String
        get() {
            val bytes = sizeBytes
            val kb = 1024
            // Steps are 1024 with integer division, so 1500 bytes shows as 1 kB, and 1,572,864
            // bytes (1536 kB) shows as 1.5 MB.
            if (bytes < kb) {
                return "$bytes B"
            } else {
                val kilobytes = bytes / kb
                if (kilobytes < kb) {
                    return "$kilobytes kB"
                } else {
                    val megaBytesRoundTo1Dec = sizeFormat.format(kilobytes.toFloat() / kb.toFloat())
                    return "$megaBytesRoundTo1Dec MB"
                }
            }
        }

    companion object {
        private val sizeFormat = DecimalFormat("0.#")
    }
}
