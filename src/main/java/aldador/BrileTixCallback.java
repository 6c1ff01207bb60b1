/*
 * Builds a SearchModel from each observed value map and hands it to the supplied result callback.
 * This happens only when the map has no state name or names the rapid-address state. Any exception
 * along the way is logged as its string form and not rethrown.
 */
package aldador;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import au.gov.welsarix.elvinor.prao.model.SearchModel;
import au.gov.welsarix.elvinor.prao.model.State;

public class BrileTixCallback extends BaseScriptCallback {

    public final ResultCallback<CallbackResult> callback;

    public BrileTixCallback(ResultCallback<CallbackResult> callback) {
        this.callback = callback;
    }

    @Override
    public String getLogTag() {
        return "BrileTixViewModel";
    }

    @Override
    public void onDataReceived() {
        try {
            // A missing state name counts as a match. Otherwise the name must equal the state's
            // string form, ignoring case.
            if(getStateName() == null || getStateName().equalsIgnoreCase(State.ADDRESS_RAPID_ADDRESS.toString())) {
                getTextLabelsMap();
                SearchModel instance = SearchModel.getInstance(getValueMap());
                callback.onResult(instance);
                // The size is logged only after onResult returns, so an exception in the callback
                // skips this line.
                Logger.tag(getLogTag()).debug("Search suggestions size: " + instance.getSuggestions().size());
            }
        } catch (Exception e) {
            Logger.tag(getLogTag()).error(e.toString());
        }
    }
}
