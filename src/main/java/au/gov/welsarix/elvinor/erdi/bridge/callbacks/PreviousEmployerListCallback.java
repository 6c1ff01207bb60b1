/*
 * Reads the previous-employer list and text labels from the callback data, builds a
 * PreviousEmployerViewModel from them and sends it to the listener; failures are logged, not
 * rethrown.
 */
package au.gov.welsarix.elvinor.erdi.bridge.callbacks;

import android.util.Log;

import au.gov.welsarix.elvinor.erdi.views.earnings.previousemployers.PreviousEmployerViewModel;

/**
 * Callback class which will send the model over to the view
 * once it has recieved the expected javascript object.
 */

public class PreviousEmployerListCallback extends AbstractErdiCallback {

    private static final String TAG = EmployerListCallback.class.getSimpleName();

    /**
     * Key of the employer list in the callback data.
     */
    private static final String PREVIOUS_EMPLOYER_LIST = "previousEmployers";

    public PreviousEmployerListCallback(Listener<PreviousEmployerViewModel> callback) {
        this.listener = callback;
    }

    private final Listener<PreviousEmployerViewModel> listener;

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public void handleCallback() {
        try {
            listener.viewModelChanged(PreviousEmployerViewModel.getInstance(getDataList(PREVIOUS_EMPLOYER_LIST), getTextLabelsMap()));
        } catch (Exception e) {
            // String.valueOf turns a null message into the text "null", so a String always reaches
            // the log.
            Log.e(TAG, String.valueOf(e.getMessage()));
        }
    }
}
