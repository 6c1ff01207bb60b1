/*
 * Creates the receipt view on first request and forwards receipt models to it. The forwarding goes
 * through a Handler bound to the looper of the thread that constructs the presenter, and the
 * updater retries until the view exists.
 */
package app.receipts.view;

import android.content.Context;
import android.os.Handler;

import au.gov.welsarix.elvinor.expressplus.services.res.receipt.ReceiptModel;
import au.gov.welsarix.elvinor.expressplus.services.res.receipt.ReceiptsContract;

public class ReceiptsPresenter implements ReceiptsContract.Presenter {
    private Context context;
    private ReceiptViewContract view;

    private ReceiptViewUpdater viewUpdater = new ReceiptViewUpdater();
    private Handler handler = new Handler();

    public ReceiptsPresenter(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so concurrent callers create and lay out the view only once.
     */
    public synchronized ReceiptViewContract getOrCreateView() {
        if (view == null) {
            view = new ReceiptView(context);
            view.layout(this);
        }
        return view;
    }

    @Override
    public void showReceipt(ReceiptModel receiptModel) {
        // A single shared updater is reused: removing its pending run before posting means rapid
        // calls collapse to one update carrying the latest model.
        handler.removeCallbacks(viewUpdater);
        viewUpdater.receipt = receiptModel;
        handler.post(viewUpdater);
    }

    private class ReceiptViewUpdater implements Runnable {
        public ReceiptModel receipt;

        @Override
        public void run() {
            if (view == null) {
                // Wait until the view has been created.
                handler.postDelayed(viewUpdater, 100);
                return;
            }
            view.getModel().update(receipt);
        }
    }
}
