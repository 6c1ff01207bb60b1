/*
 * Watches viewData through the inherited observe. Only when the state name equals HISTORICAL_LIST,
 * ignoring case, does it build an AssessmentsViewModel from the map and give it to the listener.
 * Any exception is logged and swallowed, so the listener is simply not called.
 */
package au.gov.welsarix.elvinor.ha.bridge.callbacks;

import au.gov.welsarix.elvinor.ha.model.State;
import au.gov.welsarix.elvinor.ha.views.asssessments.AssessmentsViewModel;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

public class HistoricalAssessmentsCallback extends AbstractHistoricalAssessmentCallback {

    private static final String TAG = "HistoricalAssessmentsCallback";

    private final Listener<ViewModel> listener;

    public HistoricalAssessmentsCallback(Listener<ViewModel> listener) {
        super();
        this.listener = listener;
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public void handleCallback() {
        try {
            // A missing state name or any other state returns without notifying the listener.
            if(getStateName() == null || (getStateName() != null && !getStateName().equalsIgnoreCase(State.HISTORICAL_LIST.toString()))){
                return;
            }
            AssessmentsViewModel viewModel = AssessmentsViewModel.getInstance(getMap());
            listener.viewModelChanged(viewModel);
        } catch (Exception e) {
            Logger.tag(TAG).exception(e, e.toString());
        }
    }
}
