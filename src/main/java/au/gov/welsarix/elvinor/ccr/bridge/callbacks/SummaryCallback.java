/*
 * Builds a SummaryViewModel from the sectionsToComplete list, the text labels and the canSubmit
 * flag of each viewData delivery, then passes it to the listener. This happens only when the state
 * name is SUMMARY, ignoring case, or is absent. Errors, including a canSubmit value that is not a
 * Boolean, are logged and dropped.
 */
package au.gov.welsarix.elvinor.ccr.bridge.callbacks;

import android.util.Log;

import au.gov.welsarix.elvinor.ccr.model.State;
import au.gov.welsarix.elvinor.ccr.views.summary.SummaryViewModel;

import java.util.List;
import java.util.Map;

public class SummaryCallback extends AbstractCcrCallback {

    private static final String TAG = "LandingCallback";
    private static final String SECTIONS_TO_COMPLETE = "sectionsToComplete";
    private final Listener<SummaryViewModel> listener;

    /**
     * The constructor does not register anything; the owner must call startObserving.
     */
    public SummaryCallback(Listener<SummaryViewModel> listener) {
        this.listener = listener;
    }

    @Override
    public void handleCallback() {
        try {
            if (getStateName() != null && !getStateName().equalsIgnoreCase(State.SUMMARY.toString())) {
                return;
            }
            List<?> sectionsToComplete = getDataList(SECTIONS_TO_COMPLETE);
            Map<String, String> textLabels = getTextLabelsMap();
            // TODO Map should be immutable
            Map<String, ?> dataMap = getMap();
            Boolean canSubmit = (Boolean) dataMap.get("canSubmit");

            // A missing or null canSubmit becomes false here, so the model always gets a plain
            // boolean.
            SummaryViewModel vm = SummaryViewModel.getInstance(sectionsToComplete, textLabels, canSubmit != null && canSubmit == Boolean.TRUE);

            listener.viewModelChanged(vm);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
