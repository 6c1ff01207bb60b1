/*
 * Creates and versions one SQLite table, vault_items, in the database file vault.bd. The table has
 * an auto-increment _id, text columns for account_id, title, date, status, type, file, thumbnail,
 * whom and letterId, and an integer taskId. Android's SQLiteOpenHelper calls onCreate on first
 * open and calls onUpgrade when the version passed to super rises above the stored one.
 */
package au.gov.welsarix.elvinor.expressplus.libs.common.database.vault.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class VaultDBHelper extends SQLiteOpenHelper {

    public enum Type {
        DOCUMENT,
        LETTER
    }

    public enum Status {
        CAPTURED,
        DOWNLOADED,
        UPLOADED
    }

    public VaultDBHelper(Context context) {
        super(context, "vault.bd", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS vault_items ( " +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "account_id TEXT, " +
                "title TEXT, " +
                "date TEXT, " +
                "status TEXT, " +
                "type TEXT, " +
                "file TEXT, " +
                "thumbnail TEXT, " +
                "whom TEXT, " +
                "letterId TEXT, " +
                "taskId INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version bump discards every stored row: the table is dropped and rebuilt empty, with
        // no migration.
        dropTables(db);
        onCreate(db);
    }

    public final void dropTables(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS vault_items");
    }
}
