package shared.app.core.data.receipts.service

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import shared.app.core.data.receipts.model.ReceiptLiteral

/**
 * The receipt literals kept for each account in the notifications database's receipt table
 * (_id, userid, receiptliteral, sent), read while unsent and marked once sent.
 */
class ReceiptLiteralService {

    fun retrieveAllUnsent(context: Context, accountId: String): List<ReceiptLiteral> {
        val receipts = ArrayList<ReceiptLiteral>()
        open(context).use { db ->
            db.query(TABLE, arrayOf("_id", "receiptliteral"), "userid = ? AND sent = 0", arrayOf(accountId), null, null, "_id").use { cursor ->
                while (cursor.moveToNext()) {
                    receipts.add(ReceiptLiteral(cursor.getLong(0), cursor.getString(1) ?: ""))
                }
            }
        }
        return receipts
    }

    fun markSent(context: Context, id: Long) {
        open(context).use { db ->
            db.update(TABLE, ContentValues().apply { put("sent", 1) }, "_id = ?", arrayOf(id.toString()))
        }
    }

    private fun open(context: Context): SQLiteDatabase {
        val db = context.openOrCreateDatabase(DATABASE, Context.MODE_PRIVATE, null)
        db.execSQL("CREATE TABLE IF NOT EXISTS receipt (_id INTEGER PRIMARY KEY, userid TEXT NOT NULL, receiptliteral TEXT, sent INTEGER DEFAULT 0)")
        return db
    }

    companion object {
        private const val DATABASE = "Notifications.db"
        private const val TABLE = "receipt"
    }
}
