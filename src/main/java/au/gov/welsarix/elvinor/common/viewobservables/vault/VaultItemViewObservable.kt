/*
 * Wraps one vault item for data binding, deriving its label, title, formatted date, description
 * and icon attribute from the item's type and status. Progress, thumbnail and visibility are
 * mutable fields exposed through bindable getters. Equality uses the item's id, and ordering uses
 * its date and then its id, so sorting puts the newest items first. Search checks the cheap text
 * fields before a time-limited scan of the PDF text. openDocument writes a decrypted copy of the
 * file and posts an event carrying that copy's Uri.
 */
package au.gov.welsarix.elvinor.common.viewobservables.vault

import au.gov.welsarix.centrelinkexpressplus.R
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.common.database.vault.db.VaultDBHelper
import au.gov.welsarix.elvinor.common.database.vault.model.VaultItem
import au.gov.welsarix.elvinor.common.events.OpenPdfEvent
import au.gov.welsarix.elvinor.common.utils.FileUtils
import g.a.b.d.k.NotificationStrings
import g.a.b.d.k.TextStyles
import g.a.b.i.StorageDirectories
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import java.io.File
import java.util.Locale
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException

class VaultItemViewObservable(val context: Context, val vaultItem: VaultItem, notificationId: Long) :
    BaseObservable(), Comparable<VaultItemViewObservable> {

    /**
     * Letters always get one label. Documents are labelled by status, with a fallback label for
     * any other status.
     */
    val labelResId =
        when (vaultItem.type) {
            VaultDBHelper.Type.LETTER -> NotificationStrings.vaultLetter
            VaultDBHelper.Type.DOCUMENT -> {
                when (vaultItem.status) {
                    VaultDBHelper.Status.CAPTURED -> NotificationStrings.vaultCaptured
                    VaultDBHelper.Status.DOWNLOADED -> NotificationStrings.vaultDocument
                    VaultDBHelper.Status.UPLOADED -> NotificationStrings.vaultCapturedAndUploaded
                    else -> NotificationStrings.vaultDefault
                }
            }
        }

    val title = vaultItem.title

    val date = VaultItem.DATE_FORMAT.format(vaultItem.date)

    /**
     * This plain-text description is also searched by containsSearchText, so changing these words
     * changes which search terms match.
     */
    val description = when (vaultItem.type) {
        VaultDBHelper.Type.LETTER -> "Letter"
        VaultDBHelper.Type.DOCUMENT -> {
            when (vaultItem.status) {
                VaultDBHelper.Status.CAPTURED -> "Captured document"
                VaultDBHelper.Status.DOWNLOADED -> "Document"
                VaultDBHelper.Status.UPLOADED -> "Captured and uploaded document"
            }
        }
    }

    val statusCamelCase = vaultItem.getStatusCamelCase()

    /** The theme attribute of the item's icon: letters and documents have their own. */
    fun getIconAttribute(): Int = when (vaultItem.type) {
        VaultDBHelper.Type.LETTER -> shared.app.common.core.resources.Attributes.vaultLetterIcon
        VaultDBHelper.Type.DOCUMENT -> shared.app.common.core.resources.Attributes.vaultDocumentIcon
    }

    @get:Bindable
    var progress: Int = 0

    @get:Bindable
    var thumbnail: Bitmap? = null

    @get:Bindable
    var visibility: Int = View.GONE

    fun openDocument() {
        Logger.tag("VaultItemViewObservable").debug("open: ${vaultItem.filePath}")
        // The current time in milliseconds is appended so that opening the same item again writes
        // a separate file in the decrypted directory.
        val fileName = "${vaultItem.title}_${System.currentTimeMillis()}.pdf"
        val decryptedFilePath = "${StorageDirectories.Companion.getDecryptedFilesDir(context).path}/$fileName"
        FileUtils.createInstance()
            .copyFileWithCrypto(vaultItem.filePath, decryptedFilePath, true, false)
        val uri = Uri.fromFile(File(decryptedFilePath))
        // The event carries the decrypted copy's Uri, not the stored file path, together with the
        // item's id and title.
        OpenPdfEvent(uri, databaseId = vaultItem.id, title = vaultItem.title).postSticky()
    }

    /**
     * Items are equal when their ids match, and hashCode is derived from the same id, so the two
     * stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return other is VaultItemViewObservable && vaultItem.id == other.vaultItem.id
    }

    override fun hashCode(): Int {
        return vaultItem.id.toInt()
    }

    override fun compareTo(other: VaultItemViewObservable): Int {
        // The operands are reversed, so a later date compares as smaller and sorts first. For
        // example, an item dated later than the other item gives a negative result.
        val result = other.vaultItem.date.compareTo(vaultItem.date)
        return if (result == 0) {
            // Items with the same date are ordered by id, higher ids first
            other.vaultItem.id.compareTo(vaultItem.id)
        } else {
            result
        }
    }

    suspend fun containsSearchText(searchText: CharSequence?): Boolean {
        Logger.tag("VaultItemViewObservable")
            .verbose("${vaultItem.id}: containsString('$searchText') called.")
        // Null or empty search text matches every item. That early return also guarantees that
        // searchText is non-null by the time the `!!` on the PDF search runs.
        val foundInTitle = searchText.isNullOrEmpty() || title?.contains(
            searchText,
            true
        ) ?: false || date.contains(searchText, true) || description.contains(searchText, true)
        if (foundInTitle) {
            Logger.tag("VaultItemViewObservable")
                .debug("${vaultItem.id}: containsString('$searchText') found search string outside of content")
            return true
        }
        Logger.tag("VaultItemViewObservable")
            .verbose("${vaultItem.id}: containsString('$searchText') searching in document content.")
        return try {
            // The PDF text scan is limited to 5 seconds. A null PDF text counts as no match.
            withTimeout(5_000L) {
                vaultItem.getPdfText()?.contains(searchText!!, true) == true
            }
        } catch (e: Exception) {
            // Cancellation from outside is rethrown so the caller's coroutine still cancels. A
            // timeout or any other exception is logged and reported as no match.
            if (e is CancellationException && e !is TimeoutCancellationException) throw e
            Logger.tag("VaultItemViewObservable")
                .error(e, "Encountered an exception while trying to search document content.")
            // Search timed out, just return false
            Logger.tag("VaultItemViewObservable")
                .warning("${vaultItem.id}: containsString('$searchText') must have timed out, returning false.")
            false
        }
    }

    fun buildDateHeader(): CharSequence {
        val dateString = VaultItem.DATE_FORMAT.format(vaultItem.date)
        // The formatted date is split on single spaces and trailing empty pieces are dropped. This
        // method needs at least three pieces and getTimeText needs five, otherwise indexing
        // throws.
        val pieces = dateString.split(Regex(" ")).dropLastWhile { it.isEmpty() }.toTypedArray()
        val charSequence = pieces[0] + "\n" + pieces[1].uppercase(Locale.ENGLISH) + "\n" + pieces[2]
        val sb = SpannableString(charSequence)
        val numberStart = 0
        val numberEnd = pieces[0].length
        // Each offset skips the newline before it. With piece lengths 2, 3 and 4, the day spans
        // 0–2, the month 3–6 and the year 7–11.
        val monthStart = numberEnd + 1
        val monthEnd = monthStart + pieces[1].length
        val yearStart = monthEnd + 1
        val yearEnd = charSequence.length
        sb.setSpan(
            TextAppearanceSpan(context, TextStyles.dateDay),
            numberStart,
            numberEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        sb.setSpan(
            TextAppearanceSpan(context, TextStyles.dateMonthYear),
            monthStart,
            monthEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        sb.setSpan(
            TextAppearanceSpan(context, TextStyles.dateMonthYear),
            yearStart,
            yearEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return TextUtils.concat(sb)
    }

    fun getTimeText(): CharSequence {
        val dateString = VaultItem.DATE_FORMAT.format(vaultItem.date)
        val pieces = dateString.split(Regex(" ")).dropLastWhile { it.isEmpty() }.toTypedArray()
        // The fourth and fifth space-separated pieces of the formatted date are rejoined with a
        // single space.
        return pieces[3] + " " + pieces[4]
    }

}
