/*
 * Exposes one vault item to data binding as a list row: its title, status, formatted date and a
 * thumbnail preview. Construction starts loadPreview at once. loadPreview shows the loading
 * indicator and decodes the thumbnail on a background task. Back on the UI thread it stores the
 * bitmap and swaps the loading indicator for the preview, notifying each changed bindable
 * property. The date text comes from splitting VaultItem.DATE_FORMAT output on spaces:
 * getDateSpannable uses the first three pieces and getTime the fourth and fifth.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.vault

import android.content.Context
import android.graphics.Bitmap
import android.text.Spanned
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import android.view.View.GONE
import android.view.View.VISIBLE

import androidx.databinding.Bindable

import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.common.database.vault.model.VaultItem
import au.gov.welsarix.elvinor.common.events.OpenVaultItemEvent

import bolts.Continuation
import bolts.Task

import app.core.common.ui.media.images.BitmapHelper
import app.core.common.ui.res.BR
import app.core.common.ui.res.R
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import java.util.Locale
import java.util.concurrent.Callable

class VaultItemPresentationModel(
    private val vaultItem: VaultItem,
    override val stickyId: Long) : VaultStickyListViewPresentationModel() {

    /**
     * The setter only logs and stores, so a caller must call notifyPropertyChanged itself, as
     * loadPreview does.
     */
    @Bindable
    var loadingVisibility = GONE
        set(value) {
            Logger.tag(TAG).debug("setLoadingVisibility:" + value)
            field = value
        }

    @Bindable
    var previewVisibility = GONE
        set(value) {
            Logger.tag(TAG).debug("setLoadingVisibility:" + value)
            field = value
        }

    @Bindable
    private var preview: Bitmap? = null

    companion object {
        private val TAG = "VaultItemPMWithHeaderId"
    }

    init {
        loadPreview()

        previewVisibility = GONE
    }

    /**
     * Deletion goes through the shared VaultPresentationModel instance, not through this row.
     */
    fun deleteItem() {
        VaultPresentationModel.instance.deleteVaultItem(this.vaultItem)
    }

    fun getContext(): Context {
        return DHSApplication.getInstance()
    }

    fun getDate(): String {
        return VaultItem.DATE_FORMAT.format(vaultItem.date)
    }

    fun getStatus(): String {
        return vaultItem.statusCamelCase
    }

    fun getTitle(): String {
        return vaultItem.title
    }

    fun getPreview(): Bitmap? {
        return preview
    }

    // Starts loading the preview when none has been loaded yet.
    fun loadPreviewIfNeeded(): Bitmap? {
        if (preview == null) {
            loadPreview()
        }
        // Loading is asynchronous, so the call that starts a load still returns null. The bitmap
        // arrives later through the preview property notification, and each call made while
        // preview is null starts another load.
        return preview
    }

    // Day, month and year on three lines, the first part in bold.
    fun getDateSpannable(): CharSequence {
        // Example: pieces "AA", "bbb", "CCCC" give "AA\nBBB\nCCCC", with a bold span over [0,2), a
        // small span over [3,6) and a small span over [7,11).
        val dateTimeArray = VaultItem.DATE_FORMAT.format(vaultItem.date).split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // At least three pieces are needed or indexing throws. The second piece is upper-cased
        // with the English locale whatever the device locale.
        val dateString = "${dateTimeArray[0]}\n${dateTimeArray[1].toUpperCase(Locale.ENGLISH)}\n${dateTimeArray[2]}"
        val spannableString = SpannableString(dateString)

        val context = getContext()
        var index = dateTimeArray[0].length
        spannableString.setSpan(
            TextAppearanceSpan(context, R.style.smallFontBold),
            0,
            index,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            TextAppearanceSpan(context, R.style.verySmallFont),
            index + 1,
            index + 1 + dateTimeArray[1].length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // This moves index to the end of the second piece, so the +1 below skips the second
        // newline.
        index += 1 + dateTimeArray[1].length
        spannableString.setSpan(
            TextAppearanceSpan(context, R.style.verySmallFont),
            index + 1,
            dateString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return TextUtils.concat(spannableString)
    }

    fun getTime(): CharSequence {
        val dateTimeArray = VaultItem.DATE_FORMAT.format(vaultItem.date).split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // At least five pieces are needed here or indexing throws.
        return "${dateTimeArray[3]} ${dateTimeArray[4]}"
    }

    fun getVaultItem(): VaultItem {
        return vaultItem
    }

    fun loadPreview() {
        // Both properties are notified by hand because their setters do not notify.
        loadingVisibility = VISIBLE
        previewVisibility = GONE
        notifyPropertyChanged(BR.loadingVisibility)
        notifyPropertyChanged(BR.previewVisibility)

        Task.callInBackground(Callable<Bitmap> {
            // Decoding runs off the main thread through the Bolts background executor.
            BitmapHelper.getInstance().loadBitmap(getVaultItem().thumbnailPath, R.drawable.no_media)
        }).continueWith(Continuation<Bitmap, Void?> { task ->
            if (task.isFaulted || task.isCancelled) {
                // On failure nothing else changes, so loadingVisibility stays VISIBLE and the old
                // preview is kept.
                Logger.tag(TAG).error(task.error, "Failed to get the bitmap.")
            } else {
                // This branch runs on Task.UI_THREAD_EXECUTOR, so bound views are updated on the
                // main thread.
                setPreview(task.result)

                loadingVisibility = GONE
                previewVisibility = VISIBLE
                notifyPropertyChanged(BR.loadingVisibility)
                notifyPropertyChanged(BR.previewVisibility)
            }
            // A Void? continuation has to return null.
            null
        }, Task.UI_THREAD_EXECUTOR)
    }

    fun open() {
        Logger.tag(TAG).debug("open: ")
        val event = OpenVaultItemEvent(vaultItem)
        // The item is posted as a sticky event, so a subscriber that registers afterwards can
        // still receive it.
        event.postSticky()
    }

    private fun setPreview(bitmap: Bitmap?) {
        Logger.tag(TAG).debug("setPreview is null:" + (bitmap == null))
        preview = bitmap

        // Notifying BR.preview makes the bound image view pick up the new bitmap.
        notifyPropertyChanged(BR.preview)
    }
}
