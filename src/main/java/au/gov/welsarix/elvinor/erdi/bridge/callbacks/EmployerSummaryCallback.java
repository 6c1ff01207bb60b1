/*
 * Passes a SummaryModel built from the viewData map to the listener, but only while the state name
 * matches the earnings summary state.
 */
package au.gov.welsarix.elvinor.erdi.bridge.callbacks;

import android.util.Log;

import au.gov.welsarix.elvinor.erdi.model.State;
import au.gov.welsarix.elvinor.erdi.views.summary.SummaryModel;

public class EmployerSummaryCallback extends AbstractErdiCallback {
    private static final String TAG = "EmployerListSummaryCall";
    private final Listener<SummaryModel> listenerModel;

    public EmployerSummaryCallback(Listener<SummaryModel> listenerModel) {
        this.listenerModel = listenerModel;
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public void handleCallback() {
        try {
            // Calling equalsIgnoreCase on the constant makes a null state name evaluate false
            // without throwing, so a payload without a state name is ignored.
            if (State.EARNINGS_SUMMARY.toString().equalsIgnoreCase(getStateName())) {
                final SummaryModel viewModel = SummaryModel.getInstance(getMap());
                listenerModel.viewModelChanged(viewModel);
            }
        } catch (Exception e) {
            // Errors from model building or from the listener are logged only.
            Log.e(TAG, e.toString());
        }
    }
}
