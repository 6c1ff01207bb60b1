/*
 * Builds a LandingModel from the buttons map and four text labels of each observed map whose state
 * is absent or is the landing state. The model is passed to the supplied callback, and exceptions
 * are logged with their stack.
 */
package aldador;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import au.gov.welsarix.elvinor.prao.model.State;
import au.gov.welsarix.elvinor.prao.viewmodel.LandingModel;

import java.util.Map;

public class LandingCallback extends BaseScriptCallback {

    public final ResultCallback<LandingModel> callback;

    public LandingCallback(ResultCallback<LandingModel> callback) {
        this.callback = callback;
    }

    @Override
    public String getLogTag() {
        return "LandingCallback";
    }

    @Override
    public void onDataReceived() {
        try {
            if(getStateName() == null || getStateName().equalsIgnoreCase(State.LANDING.toString())) {
                Map<String, String> textLabelsMap = getTextLabelsMap();
                Map<String, String> buttons = getButtonsMap();
                // Without a text labels map, no model is built and the callback is not called. A
                // null buttons map is still passed through.
                if(textLabelsMap != null) {
                    // The labels are read by the keys daysLeft, warning, overview and action. Any
                    // missing key yields null for that argument.
                    LandingModel customLabel = new LandingModel(buttons, textLabelsMap.get("daysLeft"), textLabelsMap.get("warning"), textLabelsMap.get("overview"), textLabelsMap.get("action"));
                    callback.onResult(customLabel);
                }
            }
        } catch (Exception e) {
            Logger.tag(getLogTag()).exception(e, e.toString());
        }
    }
}
