/*
 * Builds a ReviewViewModel from each viewData delivery through its companion factory and passes it
 * to the listener when the state name is REVIEW, ignoring case, or is absent. Errors are logged
 * and dropped.
 */
package au.gov.welsarix.elvinor.ccr.bridge.callbacks;

import android.util.Log;

import au.gov.welsarix.elvinor.ccr.model.State;
import au.gov.welsarix.elvinor.ccr.views.review.ReviewViewModel;

public class ReviewCallback extends AbstractCcrCallback {

    private static final String TAG = "ReviewCallback";
    private final Listener<ReviewViewModel> listener;

    public ReviewCallback(Listener<ReviewViewModel> listener) {
        this.listener = listener;
        // The constructor registers with the bridge only after the listener is set, so any update
        // delivered after registration has a listener to call.
        startObserving();
    }

    @Override
    public void handleCallback() {
        try {
            if (getStateName() != null && !getStateName().equalsIgnoreCase(State.REVIEW.toString())) {
                return;
            }
            ReviewViewModel viewModel = ReviewViewModel.Companion.create(this.getMap());
            listener.viewModelChanged(viewModel);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
