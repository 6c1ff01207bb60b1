/*
 * Manages a local SQLite database holding one table of items, each tied to an account and tagged
 * with a status and a type from the enums. onCreate builds the table, and onUpgrade drops and
 * rebuilds it, so any stored rows are lost on a version change.
 */
package au.gov.welsarix.elvinor.common.database.vault.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class VaultDBHelper extends SQLiteOpenHelper {

    public enum Status {
        CAPTURED,
        DOWNLOADED,
        UPLOADED
    }

    public enum Type {
        DOCUMENT,
        LETTER
    }

    public VaultDBHelper(Context context) {
        super(context, "vault.bd", null, 1);
    }

    public final void dropTable(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS vault_items");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_DOCUMENTS_HISTORY_TABLE = "CREATE TABLE IF NOT EXISTS vault_items"
                + " ( _id INTEGER PRIMARY KEY AUTOINCREMENT"
                + ", account_id TEXT"
                + ", title TEXT"
                + ", date TEXT"
                + ", status TEXT"
                + ", type TEXT"
                + ", file TEXT"
                + ", thumbnail TEXT"
                + ", whom TEXT"
                + ", letterId TEXT"
                + ", taskId INTEGER"
                + ")";
        db.execSQL(CREATE_DOCUMENTS_HISTORY_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The drop must run before onCreate, because CREATE TABLE IF NOT EXISTS would otherwise
        // keep the old table layout.
        dropTable(db);
        onCreate(db);
    }
}
