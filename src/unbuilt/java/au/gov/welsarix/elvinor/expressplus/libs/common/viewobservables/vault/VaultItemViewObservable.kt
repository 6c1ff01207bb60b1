/*
 * Presents one vault item (a letter or a document) to data-bound list views and search. Icon,
 * title, date and description are fixed when the object is built. The formatted date and time are
 * worked out again from the item's date on each read. containsString filters by searching those
 * labels first and falls back to the PDF text under a time limit. compareTo orders items newest
 * first, and equality is by item id. openDocument copies the stored file to a new named file and
 * posts a sticky OpenPdfEvent pointing at that copy.
 */
package au.gov.welsarix.elvinor.expressplus.libs.common.viewobservables.vault

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import android.view.View

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import au.gov.welsarix.elvinor.expressplus.libs.common.database.vault.db.VaultDBHelper
import au.gov.welsarix.elvinor.expressplus.libs.common.database.vault.model.VaultItem
import au.gov.welsarix.elvinor.expressplus.libs.common.events.OpenPdfEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.FileUtils
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.pdf.PDFUtils
import au.gov.welsarix.centrelinkexpressplus.R

import analytics.FileUriHelper

import java.io.File
import java.util.Locale

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

class VaultItemViewObservable(
    val context: Context,
    val vaultItem: VaultItem,
    private val headerId: Long,
    private val ioDispatcher: CoroutineDispatcher
) : BaseObservable(),
    Comparable<VaultItemViewObservable> {
    companion object
    /**
     * The when is nested to cover every type, and every status for documents, so a new enum value
     * will not compile until it is given an icon here.
     */
    val iconRes: Int = when (vaultItem.type) {
        VaultDBHelper.Type.LETTER -> R.string.fa_envelope_open
        VaultDBHelper.Type.DOCUMENT -> when (vaultItem.status) {
            VaultDBHelper.Status.CAPTURED -> R.string.fa_file_image
            VaultDBHelper.Status.DOWNLOADED -> R.string.fa_file_alt
            VaultDBHelper.Status.UPLOADED -> R.string.fa_file_upload
        }
    }

    val title: String? = vaultItem.title
    val date: String = VaultItem.DATE_FORMAT.format(vaultItem.date)
    /**
     * These labels follow the same type and status cases as iconRes and are also searched by
     * containsString.
     */
    val description: String = when (vaultItem.type) {
        VaultDBHelper.Type.LETTER -> "Letter"
        VaultDBHelper.Type.DOCUMENT -> when (vaultItem.status) {
            VaultDBHelper.Status.CAPTURED -> "Captured document"
            VaultDBHelper.Status.DOWNLOADED -> "Document"
            VaultDBHelper.Status.UPLOADED -> "Captured and uploaded document"
        }
    }
    val statusCamelCase: String = vaultItem.statusCamelCase

    /**
     * These three are bindable so layouts can show them; visibility starts as View.GONE.
     */
    @Bindable
    var thumbnail: Bitmap? = null

    @Bindable
    var progress: Int = 0
    @Bindable
    var visibility: Int = View.GONE

    /**
     * A null or empty search string matches every item. After that the cheap metadata is checked
     * before the slower PDF text extraction.
     */
    suspend fun containsString(string: CharSequence?): Boolean {
        DhsLogger
            .tag("VaultItemViewObservable")
            .debug("${vaultItem.id}: containsString('$string') called.")
        if (string.isNullOrEmpty() ||
            title?.contains(string, ignoreCase = true) == true ||
            date.contains(string, ignoreCase = true) ||
            description.contains(string, ignoreCase = true)
        ) {
            DhsLogger
                .tag("VaultItemViewObservable")
                .info("${vaultItem.id}: containsString('$string') found search string outside of content")
            return true
        }
        DhsLogger
            .tag("VaultItemViewObservable")
            .debug("${vaultItem.id}: containsString('$string') searching in document content.")
        // Only non-empty strings get here, so the string!! below cannot fail.
        try {
            // Items without a file are treated as a match
            return withTimeout(5000) {
                vaultItem.filePath?.let {
                    PDFUtils.getPdfText(
                        context,
                        it,
                        ioDispatcher
                    ).contains(string!!, ignoreCase = true)
                } ?: true
            }
        } catch (e: Exception) {
            // Outside cancellation is rethrown so the calling coroutine stops. A timeout, or any
            // other exception, is logged, and the method goes on to return false.
            if (e is CancellationException && e !is TimeoutCancellationException) throw e
            Logger.tag("VaultItemViewObservable")
                .error(e, "Encountered an exception while trying to search document content.")
        }
        DhsLogger
            .tag("VaultItemViewObservable")
            .warn("${vaultItem.id}: containsString('$string') must have timed out, returning false.")
        return false
    }

    /**
     * Each read stacks the first three space-separated parts of the formatted date on three lines,
     * upper-casing the second part in Locale.ENGLISH. It assumes DATE_FORMAT yields at least three
     * parts.
     */
    val formattedDate: CharSequence
        get() {
            val splitDate =
                VaultItem.DATE_FORMAT.format(vaultItem.date).split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            val formatted =
                "${splitDate[0]}\n${splitDate[1].toUpperCase(
                    Locale.ENGLISH
                )}\n${splitDate[2]}"
            val spanUpperRegular = SpannableString(
                "$formatted"
            ).apply {
                setSpan(
                    TextAppearanceSpan(context, R.style.smallFontBold),
                    0,
                    splitDate[0].length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The +1 offsets skip each newline. If the first part is 2 characters and the
                // second is 3, the bold span covers 0–2, this span covers 3–6, and the last span
                // runs from 7 to the end.
                setSpan(
                    TextAppearanceSpan(context, R.style.smallFont),
                    splitDate[0].length + 1,
                    splitDate[0].length + 1 + splitDate[1].length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    TextAppearanceSpan(context, R.style.smallFont),
                    splitDate[0].length + 1 + splitDate[1].length + 1,
                    this.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            return TextUtils.concat(
                spanUpperRegular
            )
        }

    /**
     * This takes the fourth and fifth space-separated parts of the same formatted date, so the
     * format must yield at least five parts.
     */
    val time: CharSequence
        get() {
            val splitDate =
                VaultItem.DATE_FORMAT.format(vaultItem.date).split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            return "${splitDate[3]} ${splitDate[4]}"
        }

    /**
     * Arguments are swapped so later dates sort first, and for equal dates the higher id comes
     * first. It returns 0 only when date and id both match, which agrees with equals.
     */
    override fun compareTo(other: VaultItemViewObservable): Int {
        val dateCompare = other.vaultItem.date.compareTo(vaultItem.date)
        return if (dateCompare == 0) other.vaultItem.id.compareTo(vaultItem.id) else dateCompare
    }

    fun openDocument() {
        Logger.tag("VaultItemViewObservable").info("open: ${vaultItem.filePath}")
        // Adding the current millisecond time gives each open its own file name, so opening the
        // same item twice does not reuse the first copy.
        val destFilename =
            "${vaultItem.title}_${System.currentTimeMillis()}.pdf"

        val decryptedFilePath =
            FileUriHelper.getDirectory(context).path + "/$destFilename"
        FileUtils.getInstance().copyFile(vaultItem.filePath, decryptedFilePath, true, false)
        val uri = Uri.fromFile(File(decryptedFilePath))
        val event =
            OpenPdfEvent(uri, id = vaultItem.id, title = vaultItem.title)
        // The sticky event carries the copy's file URI along with the item's id and title.
        event.postSticky()
    }

    override fun equals(other: Any?): Boolean {
        if (other !is VaultItemViewObservable) return false
        return vaultItem.id == other.vaultItem.id
    }

    /**
     * This is derived from the id alone, so items equal by id always share a hash code.
     */
    override fun hashCode(): Int {
        return vaultItem.id.toInt()
    }
}
