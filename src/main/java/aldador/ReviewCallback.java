/*
 * Converts each observed value map for the review state, or one with no state name, into a
 * ReviewViewModel. The model is passed to the supplied callback. The constructor starts the
 * observation itself.
 */
package aldador;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import au.gov.welsarix.elvinor.prao.model.State;
import au.gov.welsarix.elvinor.prao.viewmodel.ReviewViewModel;

public class ReviewCallback extends BaseScriptCallback {

    public final ResultCallback<ReviewViewModel> callback;

    public ReviewCallback(ResultCallback<ReviewViewModel> callback) {
        this.callback = callback;
        // callback is assigned before this, so it is already set whenever the registration
        // delivers data. The string returned by the bridge is kept in viewDataJson.
        loadViewData();
    }

    @Override
    public String getLogTag() {
        return "ReviewCallback";
    }

    @Override
    public void onDataReceived() {
        Logger.tag(getLogTag()).debug("Handle callback from ReviewCallback");
        try {
            if(getStateName() == null || getStateName().equalsIgnoreCase(State.REVIEW.toString())) {
                callback.onResult(ReviewViewModel.Companion.create(getValueMap()));
            }
        } catch (Exception e) {
            Logger.tag(getLogTag()).error(e.toString());
        }
    }
}
