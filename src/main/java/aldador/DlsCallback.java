package aldador;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import au.gov.welsarix.elvinor.prao.model.State;
import au.gov.welsarix.elvinor.prao.viewmodel.JalraNoModel;

import java.util.Map;

/**
 * Hands the documents step's view data (text labels and documents) to its screen as a JalraNoModel.
 */
public class DlsCallback extends BaseScriptCallback {

    public final ResultCallback<JalraNoModel> callback;

    public DlsCallback(ResultCallback<JalraNoModel> callback) {
        this.callback = callback;
    }

    @Override
    public String getLogTag() {
        return "DlsCallback";
    }

    @Override
    public void onDataReceived() {
        try {
            if (getStateName() == null || getStateName().equalsIgnoreCase(State.DLS.toString())) {
                callback.onResult(JalraNoModel.Companion.create((Map<String, Object>) getValueMap()));
            }
        } catch (Exception e) {
            Logger.tag(getLogTag()).error(e.toString());
        }
    }
}
