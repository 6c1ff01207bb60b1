/*
 * Reads and writes income entries for one account in the calculator and incometypes tables opened
 * through CalculatorDbHelper. The constructor fixes the account id and opens a writable database.
 * Inserts stamp that id on each row, and the summary, list and update methods filter on it. Any
 * insert, update or delete that changes a row posts a sticky DBChangedEvent. Summaries total each
 * type as the day span between startDate and endDate times amountPerDay, with incometypes
 * supplying the list of types shown.
 */
package app.income;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import au.gov.welsarix.elvinor.inc.events.DBChangedEvent;
import au.gov.welsarix.elvinor.inc.model.FrequencyEnum;
import au.gov.welsarix.elvinor.inc.model.Income;
import au.gov.welsarix.elvinor.inc.model.IncomeTypeEnum;
import au.gov.welsarix.elvinor.inc.model.WhoEnum;

import java.util.ArrayList;
import java.util.List;

public class IncomeDao {
    public static final String TAG = "k6.b";
    static final String TABLE_CALCULATOR = "calculator";

    /**
     * Table and column names shared with the schema and triggers in CalculatorDbHelper, so
     * renaming one here changes the SQL built there too.
     */
    static final String TABLE_INCOME_TYPES = "incometypes";
    static final String COLUMN_INCOME_TYPE = "type";
    static final String COLUMN_FINANCIAL_YEAR = "financial_year";
    static final String COLUMN_ACCOUNT_ID = "account_id";

    public SQLiteDatabase database;
    public String accountId;

    /**
     * Each instance opens its own helper, and the account id given here scopes the rows it writes
     * and the filters its reads use.
     */
    public IncomeDao(Context context, String accountId) {
        this.accountId = accountId;
        CalculatorDbHelper dbHelper = new CalculatorDbHelper(context);
        database = dbHelper.getWritableDatabase();
    }

    /**
     * Quotes a value as an SQL string literal; null becomes 'null'.
     */
    private static String quoteValue(String value) {
        // sqlEscapeString doubles single quotes and wraps the result in quotes, e.g. O'Neil
        // becomes 'O''Neil'.
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Matches on _id only. When this was the last row of its type, DELETE_TRIGGER drops that
     * incometypes key. Returns true and posts the event only when a row was removed.
     */
    public synchronized boolean deleteIncome(long id) {
        String where = "_id = " + id;
        int ret = database.delete(TABLE_CALCULATOR, where, null);
        Logger.tag(TAG).debug("delete: " + ret + " records deleted.");
        if (ret > 0) {
            new DBChangedEvent().postSticky();
        }
        return (ret > 0);
    }

    /**
     * Convert a Income local object to a ContentValues object which can
     * be inserted into the database.
     */
    public final ContentValues toContentValues(Income income) {
        ContentValues values = new ContentValues();
        // account_id comes from this DAO rather than the Income, so every entry is stored under
        // the DAO's account.
        values.put("account_id", accountId);
        values.put("amount", income.getAmount());
        values.put("amountPerDay", income.getAmountPerDay());
        values.put("endDate", income.getEndDate());
        values.put("startDate", income.getStartDate());
        values.put("financial_year", income.getFinancialYear());
        // frequency and type are stored as getValue() strings but who as name(); cursorToIncome
        // reads them back with fromValue and valueOf, so both sides must change together.
        values.put("frequency", income.getFrequency().getValue());
        values.put("title", income.getTitle());
        values.put("type", income.getIncomeType().getValue());
        values.put("who", income.getWho().name());
        return values;
    }

    /**
     * Builds one incometypes row keyed by this account, the given year and the type's stored
     * value, for saveIncomeTypes to insert.
     */
    public final ContentValues incomeTypeValues(String year, IncomeTypeEnum incomeType) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_ACCOUNT_ID, accountId);
        values.put(COLUMN_FINANCIAL_YEAR, year);
        values.put(COLUMN_INCOME_TYPE, incomeType.getValue());
        return values;
    }

    /**
     * Maps every row as a summary, type from column 0 and amount from column 1, so the query must
     * select them in that order; no rows gives an empty list.
     */
    public final synchronized List<Income> queryIncomes(String query) {
        List<Income> result = new ArrayList<>();
        Cursor cursor = database.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            do {
                Income income = cursorToSummaryIncome(cursor);
                result.add(income);
            } while (cursor.moveToNext());
        }
        cursor.close();
        Logger.tag(TAG).debug("getIncome: Size: " + result.size());
        return result;
    }

    /**
     * With columns null the cursor holds all calculator columns in table order, read by fixed
     * index; with a column list cursorToIncome expects type then amount.
     */
    public final synchronized List<Income> queryIncomesWithColumns(String[] columns, String selection, String groupBy, String orderBy) {
        List<Income> result = new ArrayList<>();
        Cursor cursor = database.query(TABLE_CALCULATOR, columns, selection, null, groupBy, null, orderBy);

        if (cursor.moveToFirst()) {
            do {
                Income income = cursorToIncome(cursor, columns);
                result.add(income);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return result;
    }

    /**
     * Indices follow the CREATE TABLE order (0 _id, 2 financial_year, 3 title, 4 amount, 5
     * amountPerDay, 6 frequency, 7 startDate, 8 endDate, 9 who, 10 type); account_id at 1 is not
     * read. WhoEnum.valueOf throws if the stored text is not a constant name.
     */
    public final Income cursorToIncome(Cursor cursor, String[] columns) {
        Income income = new Income();
        if (columns == null) {
            income.setId(cursor.getLong(0));
            income.setAmount(cursor.getString(4));
            income.setAmountPerDay(cursor.getString(5));
            income.setEndDate(cursor.getString(8));
            income.setFinancialYear(cursor.getString(2));
            income.setFrequency(FrequencyEnum.fromValue(cursor.getString(6)));
            income.setIncomeType(IncomeTypeEnum.fromValue(cursor.getString(10)));
            income.setStartDate(cursor.getString(7));
            income.setTitle(cursor.getString(3));
            income.setWho(WhoEnum.valueOf(cursor.getString(9)));
        } else {
            // Any non-null column list is read as type then amount, the shape
            // getIncomeSummaryForWho asks for.
            income.setIncomeType(IncomeTypeEnum.fromValue(cursor.getString(0)));
            income.setAmount(cursor.getString(1));
        }
        return income;
    }

    /**
     * Get summary of all incomes grouped by type.
     */
    public List<Income> getIncomeSummary(String financialYear) {
        // Per-type total: the julianday difference gives the days between the dates, times
        // amountPerDay; e.g. dates ten days apart at 5.0 per day add 50.0.
        String income_total_query = "SELECT type, SUM((julianday(endDate) - julianday(startDate)) * amountPerDay) amount FROM " + TABLE_CALCULATOR + " WHERE account_id=" + quoteValue(accountId) + " AND financial_year=" + quoteValue(financialYear) + " group by type";
        // The LEFT JOIN from incometypes keeps every stored type even with no entries, whose
        // amount then comes back null; ORDER BY a.rowid follows incometypes row order.
        String query = "SELECT a.type, b.amount FROM " + TABLE_INCOME_TYPES + " a LEFT JOIN (" + income_total_query + ") b ON a.type=b.type WHERE a.account_id=" + quoteValue(accountId) + " AND a.financial_year=" + quoteValue(financialYear) + " ORDER BY a.rowid ASC";
        Logger.tag(TAG).debug("getIncomeSummary: query: " + query);

        return queryIncomes(query);
    }


    /**
     * Get income list by an income type.
     * @return a list of incomes by income type.
     */
    public List<Income> getIncomesByType(String financialYear, IncomeTypeEnum des, WhoEnum who) {
        // A null type yields null, not an empty list, so callers must check for it.
        if (des == null) {
            return null;
        }

        String query = "account_id=" + quoteValue(accountId) + " AND type='" + des.getValue() + "' AND financial_year=" + quoteValue(financialYear) + " AND who = '" + who.name() + "'";
        // who must be non-null because name() is called on it; _id DESC puts the most recently
        // inserted entries first.
        String orderBy = "who DESC, _id DESC";
        return queryIncomesWithColumns(null, query, null, orderBy);
    }

    /**
     * Get summary of all incomes grouped by type for each who.
     */
    public List<Income> getIncomeSummaryForWho(String financialYear, WhoEnum who){
        // Same day-span total as getIncomeSummary, but grouped from calculator alone, so types
        // with no entries for this who are absent.
        String[] columns = new String[]{COLUMN_INCOME_TYPE, "SUM((julianday(endDate) - julianday(startDate)) * amountPerDay) amount"};

        String where = "account_id=" + quoteValue(accountId) + " AND financial_year=" + quoteValue(financialYear) + " AND who='" + who.name() + "'";
        return queryIncomesWithColumns(columns, where, COLUMN_INCOME_TYPE, null);
    }

    public final Income cursorToSummaryIncome(Cursor cursor) {
        Income income = new Income();
        income.setIncomeType(IncomeTypeEnum.fromValue(cursor.getString(0)));
        income.setAmount(cursor.getString(1));
        return income;
    }

    public final IncomeTypeEnum cursorToIncomeType(Cursor cursor) {
        return IncomeTypeEnum.fromValue(cursor.getString(0));
    }

    /**
     * Return list of income types by financial year
     */
    public synchronized List<IncomeTypeEnum> getIncomeTypes(String financialYear) {
        // No ORDER BY is given, so types come back in SQLite's scan order; none stored gives an
        // empty list.
        String[] columns = new String[]{COLUMN_INCOME_TYPE};
        String typesWhere = COLUMN_ACCOUNT_ID + "=" + quoteValue(accountId) + " AND " + COLUMN_FINANCIAL_YEAR + "=" + quoteValue(financialYear);
        List<IncomeTypeEnum> types = new ArrayList<>();
        Cursor cursor = database.query(TABLE_INCOME_TYPES, columns, typesWhere, null, null, null, null);

        if (cursor.moveToFirst()) {
            do {
                IncomeTypeEnum type = cursorToIncomeType(cursor);
                types.add(type);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return types;
    }

    /**
     * Store list of income types for a given financial year, ignoring types that are already stored.
     */
    public synchronized void saveIncomeTypes(String financialYear, List<IncomeTypeEnum> types) {
        // A null year throws, while a null or empty list is a silent no-op; CONFLICT_IGNORE skips
        // any type already stored for this account and year.
        if (financialYear == null) {
            throw new RuntimeException("FinancialYear cannot be null");
        }
        if (types == null || types.isEmpty()) { // Do we want to stop save operations with nulls to allow us to clear existing incomeTypes?
            return;
        }
        for (IncomeTypeEnum type : types) {
            database.insertWithOnConflict(TABLE_INCOME_TYPES, null, incomeTypeValues(financialYear, type), SQLiteDatabase.CONFLICT_IGNORE);
        }
    }

    /**
     * A null income, year or type throws before anything is written. insertOrThrow raises on SQL
     * errors rather than returning -1. INSERT_TRIGGER registers a new type key before the row is
     * stored.
     */
    public synchronized boolean insertIncome(Income income) {
        if (income == null) {
            throw new RuntimeException("Income cannot be null.");
        }
        if (income.getFinancialYear() == null) {
            throw new RuntimeException("FinancialYear cannot be null");
        }
        if (income.getIncomeType() == null) {
            throw new RuntimeException("Income type cannot be null");
        }

        ContentValues values = toContentValues(income);
        long ret = database.insertOrThrow(TABLE_CALCULATOR, "", values);
        if (ret > 0) {
            new DBChangedEvent().postSticky();
        }
        return (ret > 0);
    }

    /**
     * Matches by id and this account, rewrites every column from toContentValues, and returns the
     * row count, which is 0 when nothing matched. The triggers fire only on insert and delete, so
     * changing the type here leaves incometypes untouched.
     */
    public synchronized int updateIncome(Income income) {
        String where = "_id = " + income.getId() + " AND " + COLUMN_ACCOUNT_ID + "=" + quoteValue(accountId);
        int ret = database.update(TABLE_CALCULATOR, toContentValues(income), where, null);
        if (ret > 0) {
            new DBChangedEvent().postSticky();
        }
        return ret;
    }
}
