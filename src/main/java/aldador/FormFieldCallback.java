/*
 * Builds a FormFieldViewModel from the "formFields" list and the text labels of each observed map,
 * and passes it to a TextEnteredCallback. This happens only when the map's state name matches the
 * State given at construction. Exceptions are logged under TAG and not rethrown.
 */
package aldador;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import au.gov.welsarix.elvinor.prao.model.State;
import au.gov.welsarix.elvinor.prao.viewmodel.FormFieldViewModel;

import java.util.List;
import java.util.Map;

public class FormFieldCallback extends BaseScriptCallback {

    public static final String TAG = "e";
    public final TextEnteredCallback<CallbackResult> callback;
    /**
     * The State whose string form the incoming state name must match, ignoring case.
     */
    public final State stateNameExpected;

    public FormFieldCallback(TextEnteredCallback<CallbackResult> callback, State stateNameExpected) {
        this.callback = callback;
        this.stateNameExpected = stateNameExpected;
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    public void onDataReceived() {
        try {
            // A non-null state name is required here, so unlike the other callbacks in this
            // package, a map without a state name is ignored.
            if(getStateName() != null && (getStateName() == null || getStateName().equalsIgnoreCase(stateNameExpected.toString()))) {
                Map<String, String> textLabelsMap = getTextLabelsMap();
                List formFields = getFormFieldsList();
                // Either argument may be null if the map lacks "formFields" or "textLabels".
                FormFieldViewModel viewModel = new FormFieldViewModel(formFields, textLabelsMap);
                callback.onResult(viewModel);
            }
        } catch (Exception e) {
            Logger.tag(TAG).error(e.toString());
        }
    }
}
