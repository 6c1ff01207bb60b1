package au.gov.welsarix.elvinor.common.presentationmodel.history

import android.content.Context
import au.gov.welsarix.elvinor.common.model.Receipt
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Reads the signed-in account's receipts from the receipts database that
 * [HistoryPresentationModel.saveReceipt] writes.
 */
object HistoryHelper {

    /**
     * The account's receipts, newest first, read on the given dispatcher. Throws when no account is
     * signed in.
     */
    @JvmStatic
    suspend fun getReceipts(context: Context, dispatcher: CoroutineDispatcher): List<Receipt> = withContext(dispatcher) {
        val model = HistoryPresentationModel.getInstance()
        val cursor = HistoryPresentationModel.getDbHelper(model).readableDatabase
            .query("receipts", null, "account_id=?", arrayOf(model.accountId), null, null, null)
        val receipts = ArrayList<Receipt>(cursor.count)
        cursor.use {
            while (it.moveToNext()) {
                receipts.add(model.readReceipt(it))
            }
        }
        receipts.sortWith(HistoryPresentationModel.DATE_COMPARATOR)
        receipts
    }
}
