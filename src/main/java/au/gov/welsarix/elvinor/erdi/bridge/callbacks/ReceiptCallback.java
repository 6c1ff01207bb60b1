/*
 * Builds a ReceiptModel from the receipt data map and ReceiptMessages from the text labels, and
 * gives each one to its own listener.
 */
package au.gov.welsarix.elvinor.erdi.bridge.callbacks;

import android.util.Log;

import au.gov.welsarix.elvinor.erdi.views.receipt.ReceiptMessages;
import au.gov.welsarix.elvinor.erdi.views.receipt.ReceiptModel;

/**
 * Callback which handles the callbacks from the receipt page.
 */

public class ReceiptCallback extends AbstractErdiCallback {

    private static final String TAG = ReceiptCallback.class.getSimpleName();

    private static final String RECEIPT = "receipt";

    private final Listener<ReceiptModel> modelListener;
    /**
     * Separate listener, so the messages can go to a different receiver than the model.
     */
    private final Listener<ReceiptMessages> messagesListener;

    public ReceiptCallback(Listener<ReceiptModel> modelListener,  Listener<ReceiptMessages> messageListener) {
        this.modelListener = modelListener;
        this.messagesListener = messageListener;
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public void handleCallback() {

        try {

            ReceiptModel model = ReceiptModel.getInstance(getDataMap(RECEIPT));
            // The model is sent before the messages are built, so if building the messages throws,
            // only the model listener has been notified.
            modelListener.viewModelChanged(model);

            ReceiptMessages messages = ReceiptMessages.getInstance(getTextLabelsMap());
            messagesListener.viewModelChanged(messages);


        } catch (Exception e) {
            // Logs the message alone; neither listener is called again after a failure.
            Log.e(TAG, e.getMessage());
        }
    }
}
