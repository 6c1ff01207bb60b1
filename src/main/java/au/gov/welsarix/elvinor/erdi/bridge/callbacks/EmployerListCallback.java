/*
 * Builds an EmploymentSummary from the viewData map and passes it to the listener when the state
 * name is missing or matches the employer-list state.
 */
package au.gov.welsarix.elvinor.erdi.bridge.callbacks;

import android.util.Log;

import au.gov.welsarix.elvinor.erdi.model.State;
import au.gov.welsarix.elvinor.erdi.views.earnings.EmploymentSummary;

public class EmployerListCallback extends AbstractErdiCallback {
    private static final String TAG = EmployerListCallback.class.getSimpleName();
    private static final String EMPLOYER_LIST = "employers";
    private final Listener<EmploymentSummary> listener;

    public EmployerListCallback(Listener<EmploymentSummary> listener) {
        this.listener = listener;
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public void handleCallback() {
        try {
            // A payload without a state name still builds the model. The match ignores case
            // against State.EMPLOYER_LIST.toString().
            if (getStateName() == null || getStateName().equalsIgnoreCase(State.EMPLOYER_LIST.toString())) {
                final EmploymentSummary viewModel = EmploymentSummary.getInstance(getMap());
                listener.viewModelChanged(viewModel);
            }
        } catch (Exception e) {
            // Failures, including ones thrown by the listener, are logged and not rethrown.
            Log.e(TAG, e.toString());
        }
    }
}
