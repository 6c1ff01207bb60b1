/*
 * Builds a SingleChoiceViewModel from each viewData delivery and passes it to the listener. It
 * filters by the State given at construction: an update goes through when the state name matches
 * it, ignoring case, or is absent. Exceptions are logged and swallowed. The callback does not
 * register itself, so its owner must call startObserving.
 */
package au.gov.welsarix.elvinor.ccr.bridge.callbacks;

import android.util.Log;

import au.gov.welsarix.elvinor.ccr.model.State;
import au.gov.welsarix.elvinor.ccr.views.singlechoice.SingleChoiceViewModel;

import java.util.Map;

public class SingleChoiceCallback extends AbstractCcrCallback {
    private static final String TAG = SingleChoiceCallback.class.getSimpleName();

    private final Listener<SingleChoiceViewModel> listener;

    private final State state;

    public SingleChoiceCallback(Listener<SingleChoiceViewModel> listener, State state) {
        this.listener = listener;
        this.state = state;
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public void handleCallback() {
        try {
            if (getStateName() != null && !getStateName().equalsIgnoreCase(state.toString())) {
                return;
            }

            // TODO remove text labels?
            final Map<String, String> textLabels = getTextLabelsMap();
            final SingleChoiceViewModel vm = SingleChoiceViewModel.getInstance(this.getMap());

            listener.viewModelChanged(vm);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }
}
