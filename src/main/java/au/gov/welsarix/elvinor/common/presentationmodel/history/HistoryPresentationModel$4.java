/*
 * Deletes one receipt row by receiptId, then rebuilds the model's list without the entry at
 * position and passes it to setReceipts so that listeners are told. receiptId, position and model
 * must all be set before onClick runs.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.history;

import android.database.sqlite.SQLiteDatabase;

import au.gov.welsarix.elvinor.common.model.Receipt;
import au.gov.welsarix.elvinor.common.presentationmodel.OnClickListener;

import app.receipts.ReceiptsDatabaseHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Deletes a receipt from the database when clicked.
 */
public class HistoryPresentationModel$4 implements OnClickListener {
    public long receiptId;
    public int position;
    public HistoryPresentationModel model;

    @Override
    public void onClick() {
        final ReceiptsDatabaseHelper dbHelper = HistoryPresentationModel.getDbHelper(model);
        SQLiteDatabase dataBase = dbHelper.getWritableDatabase();
        dataBase.delete("receipts", "_id = " + receiptId, null);

        List<Receipt> list = new ArrayList<Receipt>();
        list.addAll(HistoryPresentationModel.receiptsOf(model));
        // Removes by index rather than by id, so position must still point at the receipt that was
        // deleted.
        list.remove(position);

        model.setReceipts(list);
    }

}
