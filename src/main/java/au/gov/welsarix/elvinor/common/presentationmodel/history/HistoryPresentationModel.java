/*
 * Model for the receipt history of the current account. It saves receipts to the local receipts
 * table, loads them in the background, keeps them sorted newest first, and tells registered
 * listeners when the list or the loading flag changes. getReceipts starts a reload once the last
 * fetch began at least 30 seconds earlier, and it returns the current list at once while the
 * reload runs. The fetch runs in the background, and its result is applied and listeners are
 * called on the UI thread. getInstance creates an instance and stores it when the application
 * holds none under HistoryPM.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.history;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import au.gov.welsarix.elvinor.common.accounts.AccountNotFoundException;
import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.elvinor.common.model.Receipt;
import au.gov.welsarix.elvinor.common.preferences.PreferencesEnum;

import bolts.Continuation;
import bolts.Task;

import au.gov.welsarix.elvinor.common.context.BasePresentationModel;
import app.receipts.ReceiptsDatabaseHelper;
import app.prefs.PreferenceStore;
import au.gov.welsarix.elvinor.common.accounts.AccountUtils;
import shared.app.common.ui.util.helpers.DateFormatHolder;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public class HistoryPresentationModel extends BasePresentationModel implements Serializable {

    /**
     * Compares two against one so that the list is ordered newest first. Each comparison parses
     * both date texts again.
     */
    public static final Comparator<Receipt> DATE_COMPARATOR = new Comparator<Receipt>() {

        @Override
        public int compare(Receipt one, Receipt two) {
            return two.getDate().compareTo(one.getDate());
        }
    };

    /**
     * Transient, so it is not serialized and stays null in a deserialized instance until it is
     * reassigned.
     */
    public transient ReceiptsDatabaseHelper dbHelper;
    private ArrayList<HistoryPresentationModelListener> historyPresentationModelListeners = new ArrayList<>();
    private List<Receipt> receipts = new ArrayList<>();
    /**
     * Starting at zero makes the first isFetchStale call true, so the first getReceipts call
     * starts a load.
     */
    private long lastFetchedTime = 0;
    private Date lastLoginTime;
    private boolean loading = false;

    /**
     * Reads the last logon from preferences. A missing or unparseable value leaves lastLoginTime
     * null, so hasLoggedIn returns false.
     */
    public HistoryPresentationModel() {
        String lastLogon = PreferenceStore.getInstance().getString(PreferencesEnum.LAST_LOGON);
        if (lastLogon != null) {
            try {
                lastLoginTime = DateFormatHolder.lastLogonDateFormat.parse(lastLogon);
            } catch (ParseException e) {
                Logger.tag("HistoryPM").error(e, "Failed to parse last login time");
            }
        }
        dbHelper = new ReceiptsDatabaseHelper(getContext());
    }

    public static ReceiptsDatabaseHelper getDbHelper(HistoryPresentationModel model) {
        return model.dbHelper;
    }

    /**
     * Returns the model's own list, as a raw List, so callers must copy it before changing it.
     */
    public static List receiptsOf(HistoryPresentationModel model) {
        return model.receipts;
    }

    public static HistoryPresentationModel getInstance() {
        DHSApplication application = DHSApplication.getInstance();
        HistoryPresentationModel historyPresentationModel = (HistoryPresentationModel) application.getStoredObject("HistoryPM");
        if (historyPresentationModel == null) {
            historyPresentationModel = new HistoryPresentationModel();
            application.setSessionObject("HistoryPM", historyPresentationModel);
        }
        return historyPresentationModel;
    }

    public boolean isLoading() {
        return loading;
    }

    public void removeListener(HistoryPresentationModelListener listenerPreviouslyAdded) {
        historyPresentationModelListeners.remove(listenerPreviouslyAdded);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        for (HistoryPresentationModelListener historyPresentationModelListener : historyPresentationModelListeners) {
            historyPresentationModelListener.onLoadingChanged();
        }
    }

    /**
     * Copies into the existing list instead of replacing it, so lists already returned by
     * getReceipts show the new contents. Passing in this model's own list would clear it first and
     * leave it empty, which is why callers pass a copy.
     */
    public void setReceipts(List<Receipt> receipts) {
        this.receipts.clear();
        this.receipts.addAll(receipts);
        for (HistoryPresentationModelListener historyPresentationModelListener : historyPresentationModelListeners) {
            historyPresentationModelListener.onReceiptsChanged();
        }
    }

    /**
     * Ignores a listener that is already registered, so each listener is notified once per change.
     */
    public void addListener(HistoryPresentationModelListener receiptsListener) {
        if (historyPresentationModelListeners.contains(receiptsListener)) {
            return;
        }
        historyPresentationModelListeners.add(receiptsListener);
    }

    /**
     * Returns false without writing when no account id is found. On success it stores the new row
     * id in the receipt. A failed insert comes out of insertOrThrow as an exception.
     */
    public boolean saveReceipt(Receipt receipt) {
        ContentValues value = new ContentValues();
        value.put("number", receipt.getNumber());
        value.put("title", receipt.getTitle());
        value.put("description", receipt.getDescription());
        value.put("date", receipt.getDateTxt());
        try {
            value.put("account_id", getAccountId());
        } catch (AccountNotFoundException e) {
            Logger.tag("HistoryPM").error(e, "Failed to get the account id.");
            return false;
        }
        long id = dbHelper.getWritableDatabase().insertOrThrow("receipts", "", value);
        if (id == -1) {
            return false;
        }
        receipt.setId(id);
        return true;
    }

    public final void refreshReceipts() {
        // The time is stamped before loading starts, so staleness counts from the start of the
        // fetch and further getReceipts calls within 30 seconds start no more loads.
        lastFetchedTime = System.currentTimeMillis();
        setLoading(true);
        Task.callInBackground(FETCH_CALLABLE).continueWith(new Continuation<List<Receipt>, Object>() {
            @Override
            public Object then(Task<List<Receipt>> task) throws Exception {
                // Loading is cleared whether or not the fetch failed. On failure the old list is
                // kept and the error is only logged.
                setLoading(false);
                if (task.isCancelled() || task.isFaulted()) {
                    Logger.tag("HistoryPM").error(task.getError(), "Failed to get the receipts");
                } else {
                    setReceipts(task.getResult());
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    public final String getAccountId() throws AccountNotFoundException {
        return AccountUtils.getInstance().getAccountId();
    }

    public String getLastLoginText() {
        if (lastLoginTime == null) {
            return "";
        } else {
            return DateFormatHolder.lastLogonDateFormat.format(lastLoginTime);
        }
    }

    /**
     * Raw Callable that runs on a background thread and reads only the rows whose account_id
     * matches the current account, returning them sorted newest first.
     */
    private final Callable FETCH_CALLABLE = new Callable<List<Receipt>>() {

        @Override
        public List<Receipt> call() throws Exception {
            SQLiteDatabase dataBase = dbHelper.getReadableDatabase();
            Cursor cursor;
            try {
                cursor = dataBase.query("receipts", null, "account_id=?", new String[]{getAccountId()}, null, null, null);
            } catch (AccountNotFoundException e) {
                // The continuation clears loading on the UI thread.
                throw e;
            }
            int count = cursor.getCount();
            List<Receipt> receipts = new ArrayList<>(count);
            if (count == 0) {
                cursor.close();
                return receipts;
            }
            while (cursor.moveToNext()) {
                receipts.add(readReceipt(cursor));
            }
            cursor.close();
            Collections.sort(receipts, DATE_COMPARATOR);
            return receipts;
        }
    };

    /**
     * Reads columns by fixed index, so it depends on the table's column order: 0 is the id, and 2
     * to 5 are number, title, description and date. Index 1 is skipped, and library is left unset.
     */
    public final Receipt readReceipt(Cursor cursor) {
        Receipt receipt = new Receipt();
        receipt.setId(cursor.getLong(0));
        receipt.setNumber(cursor.getString(2));
        receipt.setTitle(cursor.getString(3));
        receipt.setDescription(cursor.getString(4));
        receipt.setDateTxt(cursor.getString(5));
        return receipt;
    }

    public List<Receipt> getReceipts() {
        if (isFetchStale()) {
            refreshReceipts();
        }
        return receipts;
    }

    public final boolean isFetchStale() {
        // For example, after a fetch at 100000 ms, a call at 129999 ms counts as fresh and a call
        // at 130000 ms counts as stale.
        return (System.currentTimeMillis() - lastFetchedTime) >= 30 * 1000;
    }

    public boolean hasLoggedIn() {
        return lastLoginTime != null;
    }

    public interface HistoryPresentationModelListener {

        void onReceiptsChanged();

        void onLoadingChanged();
    }
}
