/*
 * Builds a SearchModel from each observed value map whose state is absent or is the country-list
 * state. The model goes to the supplied callback, and exceptions are logged rather than rethrown.
 */
package aldador;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import au.gov.welsarix.elvinor.prao.model.SearchModel;
import au.gov.welsarix.elvinor.prao.model.State;

public class CountryListCallback extends BaseScriptCallback {

    public final ResultCallback<CallbackResult> callback;

    public CountryListCallback(ResultCallback<CallbackResult> callback) {
        this.callback = callback;
    }

    @Override
    public String getLogTag() {
        return "CountryListCallback";
    }

    @Override
    public void onDataReceived() {
        try {
            // The comparison ignores case, and a null state name is accepted.
            if(getStateName() == null || getStateName().equalsIgnoreCase(State.ADDRESS_COUNTRY_LIST.toString())) {
                getTextLabelsMap();
                callback.onResult(SearchModel.getInstance(getValueMap()));
            }
        } catch (Exception e) {
            Logger.tag(getLogTag()).error(e.toString());
        }
    }
}
