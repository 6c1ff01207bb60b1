/*
 * Opens a version 1 SQLite database holding one receipts table; every column except the
 * autoincrement id is text.
 */
package app.receipts;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The Receipts table in the local SQLite database
 *
 */
public class ReceiptsDatabaseHelper extends SQLiteOpenHelper {

	public ReceiptsDatabaseHelper(Context context) {
		super(context, "history.bd", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(
				"CREATE TABLE IF NOT EXISTS receipts (" +
				" _id INTEGER PRIMARY KEY AUTOINCREMENT, " +
				"account_id TEXT, " +
				"number TEXT, " +
				"title TEXT, " +
				"description TEXT, " +
				"date TEXT)");
	}

	/**
	 * Any version change drops the table and recreates it, so stored receipts are discarded.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i2) {
		sqLiteDatabase.execSQL("DROP TABLE IF EXISTS receipts");
		onCreate(sqLiteDatabase);
	}
}
