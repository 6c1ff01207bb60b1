/*
 * Opens a letter's PDF, either from a vault record the caller already found or after downloading
 * it into app storage first. The public downloadLetter picks the path. On the download path a
 * sticky progress event is posted, the file is fetched, the progress event is cleared, and then
 * either a new DOWNLOADED vault item is built and handed to BmPDFActivity or a failure dialog is
 * built. Both opening paths wrap the vault item in a DLSModel made from the session's customer id,
 * gsk and base URL.
 */
package au.gov.welsarix.centrelinkexpressplus.activities.secure.landingpage

import android.content.Context
import android.text.TextUtils
import au.gov.welsarix.elvinor.common.database.vault.db.VaultDBHelper
import au.gov.welsarix.elvinor.common.database.vault.model.VaultItem
import au.gov.welsarix.elvinor.common.events.ProgressEvent
import au.gov.welsarix.elvinor.dls.model.DLSModel
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.secure.BmPDFActivity
import au.gov.welsarix.centrelinkexpressplus.library.letters.model.Letter
import au.gov.welsarix.helper.DownloadFileHelper
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.widget.DhsDialog
import shared.app.common.ui.util.helpers.DateFormatHolder as DateUtils
import shared.base.core.storage.FileStorage
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.delay

object DownloadStatement {

    /**
     * Returns null rather than throwing when parsing fails for any reason, so callers can chain
     * fallbacks with the elvis operator; exceptionFormat is only used in the log text.
     */
    private fun parseDate(date: String, format: SimpleDateFormat, exceptionFormat: String): Date? {
        try {
            return format.parse(date)
        } catch (e : Exception) {
            Logger.tag("DownloadStatement").log("Failed to parse '" + date + "' using '" + exceptionFormat + "' format")
        }
        return null
    }

    private suspend fun downloadFile(context: Context, sessionModel: Session, gLetter: Letter, withDelay: Boolean, openSecondary: Boolean) {
        ProgressEvent(true, context.getString(R.string.Downloading)).postSticky()

        if (withDelay) {
            // Suspends the coroutine for ten seconds (10000 ms) without blocking the thread; the
            // progress event is already showing during this wait.
            delay(10000)
        }

        // The millisecond timestamp keeps repeated downloads of one letter from sharing a name,
        // and '/' is replaced so the description cannot add path segments; for example "Pay/Info"
        // at 123 ms becomes "Pay_Info_123.pdf".
        val fileName = ((gLetter.description) + "_" + System.currentTimeMillis() + ".pdf").replace('/','_')
        val filePath = FileStorage.getFile(context, fileName).path

        val downloadResult = DownloadFileHelper.downloadFileWithUtfRetry(
            context, gLetter.url, filePath
        )
        // Progress is cleared before branching so neither the PDF screen nor the failure dialog
        // opens under it.
        ProgressEvent(false, null).postSticky()

        if (downloadResult) {
            openLetterPdf(context, sessionModel, gLetter, filePath, openSecondary)
        } else {
            showDownloadFailed(context)
        }
    }

    /**
     * Never returns null: a null or blank input gives the current time, otherwise the first format
     * is tried, then the day-month-year format, and if both fail the current time is used.
     */
    private fun parseLetterDate(letterDate: String?): Date {
        if (letterDate.isNullOrBlank()) {
            return Date()
        }
        val firstPatternDate = parseDate(letterDate, DateUtils.SDF_DATE_TOSTRING, "EEE MMM dd HH:mm:ss zzz yyyy")
        return firstPatternDate ?: parseDate(letterDate, DateUtils.SDF_DD_MMM_YYYY, "dd MMM yyyy") ?: Date()
    }

    private fun openVaultItemPdf(context: Context, sessionModel: Session, selectedLetter: Letter, filePath: String, openSecondary: Boolean) {
        val dlsModel = DLSModel(sessionModel.customerId, sessionModel.gsk, sessionModel.baseUrl)

        // openSecondary only changes the stored type, DOCUMENT instead of LETTER;
        // TextUtils.isEmpty is true for both null and empty, so either one gives "My Letters".
        dlsModel.vaultItem = VaultItem(
            title = selectedLetter.description,
            date = parseLetterDate(selectedLetter.letterDate),
            status = VaultDBHelper.Status.DOWNLOADED,
            type = if (openSecondary) VaultDBHelper.Type.DOCUMENT else VaultDBHelper.Type.LETTER,
            filePath = filePath,
            whom = if (TextUtils.isEmpty(selectedLetter.whom)) "My Letters" else selectedLetter.whom,
            letterId = selectedLetter.letterId
        )

        context.startActivity(
            BmPDFActivity.createIntentWithFragmentName(
                0,
                context,
                sessionModel,
                dlsModel,
                selectedLetter,
                "DownloadStatement"
            )
        )
    }

    /**
     * Reuses the caller's vault item as is, with no download and no progress event; any exception
     * from building or starting the intent is logged and not rethrown.
     */
    private fun openPdfForItem(context: Context, sessionModel: Session, selectedLetter: Letter, item: VaultItem) {
        try {
            val dlsModel = DLSModel(sessionModel.customerId, sessionModel.gsk, sessionModel.baseUrl)
            dlsModel.vaultItem = item
            context.startActivity(
                BmPDFActivity.createIntentWithFragmentName(
                    0,
                    context,
                    sessionModel,
                    dlsModel,
                    selectedLetter,
                    "DownloadStatement"
                )
            )
        } catch (e: Exception) {
            Logger.tag("DownloadStatement").logError(e, "Failed to copy file.")
        }
    }

    private fun openLetterPdf(
        context: Context,
        sessionModel: Session,
        selectedLetter: Letter?,
        filePath: String,
        openSecondary: Boolean
    ) {
        if (selectedLetter == null) {
            Logger.tag("DownloadStatement").log("Doing nothing as letter is null.")
            return
        }

        openVaultItemPdf(context, sessionModel, selectedLetter, filePath, openSecondary)
    }

    private fun showDownloadFailed(context: Context) {
        val displayMessage = DhsDialog.createDefault()
        displayMessage.setMessageStyle(R.string.failedToDownload)

        displayMessage.build(context)
    }

    /**
     * withDelay and openSecondary only take effect when foundVaultItem is null, because an
     * existing item is opened directly.
     */
    suspend fun downloadLetter(context: Context, sessionModel: Session,
                               selectedLetter: Letter, foundVaultItem: VaultItem?, withDelay: Boolean, openSecondary: Boolean) {
        if (foundVaultItem == null) {
            downloadFile(context, sessionModel, selectedLetter, withDelay, openSecondary)
        } else {
            openPdfForItem(context, sessionModel, selectedLetter, foundVaultItem)
        }
    }
}
