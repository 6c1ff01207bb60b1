/*
 * Creates and upgrades the SQLite store behind IncomeDao: a calculator table with one row per
 * income entry, and an incometypes table listing which income types exist for each account and
 * financial year. Two triggers keep incometypes in step with calculator. One adds a key when the
 * first matching entry is inserted. The other removes the key once the last matching entry is
 * deleted. onUpgrade reruns onCreate and, when the target version is 2, backfills incometypes from
 * rows already in calculator.
 */
package app.income;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CalculatorDbHelper extends SQLiteOpenHelper {
    /**
     * Schema version handed to SQLiteOpenHelper; raising it makes onUpgrade run with the new value
     * as newVersion.
     */
    private static final int VERSION = 2;

    public CalculatorDbHelper(Context context) {
        super(context, "calculator.bd", null, VERSION);
    }

	@Override
	public void onCreate(SQLiteDatabase db) {
        // Amounts are TEXT except amountPerDay, and the dates are TEXT values that the summary
        // queries pass to julianday; this column order fixes the indices cursorToIncome reads.
        db.execSQL("CREATE TABLE IF NOT EXISTS calculator " +
                "( _id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "account_id TEXT, " +
                "financial_year TEXT, " +
                "title TEXT, " +
                "amount TEXT, " +
                "amountPerDay FLOAT, " +
                "frequency TEXT, " +
                "startDate TEXT, " +
                "endDate TEXT, " +
                "who TEXT, " +
                "type TEXT)");

        // The composite primary key allows one row per account, year and type. The INSERT_TRIGGER
        // below adds that row with REPLACE before the first calculator row for the key is
        // inserted, because its COUNT check sees only rows already stored.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + IncomeDao.TABLE_INCOME_TYPES + " (" +
                IncomeDao.COLUMN_ACCOUNT_ID + " TEXT, " +
                IncomeDao.COLUMN_FINANCIAL_YEAR + " TEXT, " +
                IncomeDao.COLUMN_INCOME_TYPE + " TEXT, " +
                "PRIMARY KEY (" + IncomeDao.COLUMN_ACCOUNT_ID + ", " + IncomeDao.COLUMN_FINANCIAL_YEAR + ", " + IncomeDao.COLUMN_INCOME_TYPE + ")" +
                ")");

        // Keep to incometypes up to date
        db.execSQL("CREATE TRIGGER IF NOT EXISTS INSERT_TRIGGER BEFORE INSERT ON " + IncomeDao.TABLE_CALCULATOR +
                " WHEN " + "(SELECT COUNT(*) FROM " + IncomeDao.TABLE_CALCULATOR +
                            " WHERE " + IncomeDao.COLUMN_ACCOUNT_ID + " = NEW." + IncomeDao.COLUMN_ACCOUNT_ID +
                            " AND " + IncomeDao.COLUMN_FINANCIAL_YEAR + " = NEW." + IncomeDao.COLUMN_FINANCIAL_YEAR +
                            " AND " + IncomeDao.COLUMN_INCOME_TYPE + " = NEW." + IncomeDao.COLUMN_INCOME_TYPE +
                            ") = 0 " +
                "BEGIN RE" +
                    "PLACE" +
                    " INTO " + IncomeDao.TABLE_INCOME_TYPES +
                    " (" +
                    IncomeDao.COLUMN_ACCOUNT_ID + ", " +
                    IncomeDao.COLUMN_FINANCIAL_YEAR + ", " +
                    IncomeDao.COLUMN_INCOME_TYPE + ") VALUES ("
                    + "NEW." + IncomeDao.COLUMN_ACCOUNT_ID + ", "
                    + "NEW." + IncomeDao.COLUMN_FINANCIAL_YEAR + ", "
                    + "NEW." + IncomeDao.COLUMN_INCOME_TYPE +
                    ");" +
                    "END");

        // Runs after each delete and removes the incometypes key once no calculator row is left
        // for that account, year and type, so a type drops out of the list with its last entry.
        db.execSQL("CREATE TRIGGER IF NOT EXISTS DELETE_TRIGGER AFTER DELETE ON " + IncomeDao.TABLE_CALCULATOR +
                " WHEN " + "(SELECT COUNT(*) FROM " + IncomeDao.TABLE_CALCULATOR +
                   " WHERE " + IncomeDao.COLUMN_ACCOUNT_ID + " = OLD." + IncomeDao.COLUMN_ACCOUNT_ID +
                   " AND " + IncomeDao.COLUMN_FINANCIAL_YEAR + " = OLD." + IncomeDao.COLUMN_FINANCIAL_YEAR +
                   " AND " + IncomeDao.COLUMN_INCOME_TYPE + " = OLD." + IncomeDao.COLUMN_INCOME_TYPE +
                   ") = 0 " +
                "BEGIN DELETE FROM " + IncomeDao.TABLE_INCOME_TYPES +
                   " WHERE " + IncomeDao.COLUMN_ACCOUNT_ID + " = OLD." + IncomeDao.COLUMN_ACCOUNT_ID +
                   " AND " + IncomeDao.COLUMN_FINANCIAL_YEAR + " = OLD." + IncomeDao.COLUMN_FINANCIAL_YEAR +
                   " AND " + IncomeDao.COLUMN_INCOME_TYPE + " = OLD." + IncomeDao.COLUMN_INCOME_TYPE +
                    "; END");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (newVersion > 2) {
            db.execSQL("DROP TABLE IF EXISTS calculator");
        }
        // Every statement in onCreate uses IF NOT EXISTS, so rerunning it on an existing database
        // only adds what is absent.
        onCreate(db);
        if (newVersion == 2) {
            // Fills incometypes from rows already in calculator, since no trigger saw those rows
            // being inserted.
            copyIncomeTypes(db);
        }
	}

    public final void copyIncomeTypes(SQLiteDatabase db) {
        // DISTINCT collapses repeated account, year and type triples so each key is inserted once;
        // the positional %2$s to %4$s are reused in both the column list and the SELECT.
        String query = String.format("INSERT INTO %1$s (%2$s, %3$s, %4$s) SELECT DISTINCT %2$s, %3$s, %4$s FROM %5$s",
                IncomeDao.TABLE_INCOME_TYPES,
                IncomeDao.COLUMN_ACCOUNT_ID,
                IncomeDao.COLUMN_FINANCIAL_YEAR,
                IncomeDao.COLUMN_INCOME_TYPE,
                IncomeDao.TABLE_CALCULATOR);
        db.execSQL(query);
    }
}
