/*
 * Filters on state name before building the JalraNoModel.
 */
package au.gov.welsarix.elvinor.erdi.bridge.callbacks;

import au.gov.welsarix.elvinor.erdi.model.State;
import au.gov.welsarix.elvinor.erdi.views.dls.model.JalraNoModel;

/**
 * Pushes a JalraNoModel built from the viewData map to the listener.
 */
public class JalraNoDataCallback extends AbstractErdiCallback
{
    private static final String TAG = JalraNoDataCallback.class.getSimpleName();

    private final Listener<JalraNoModel> listener;

    public JalraNoDataCallback(Listener<JalraNoModel> listener) {
        this.listener = listener;
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public void handleCallback() {
        try {
            // A missing state name is accepted as well as a case-insensitive match on State.DLS.
            if (getStateName() == null || getStateName().equalsIgnoreCase(State.DLS.toString())) {
                JalraNoModel viewModel = JalraNoModel.getInstance(getMap());
                listener.viewModelChanged(viewModel);
            }
        } catch (Exception e) {
            // Failures go to the standard error stack trace rather than Log, and are not rethrown.
            e.printStackTrace();
        }
    }
}
