package aldador;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import au.gov.welsarix.elvinor.prao.model.State;
import au.gov.welsarix.elvinor.prao.viewmodel.SummaryViewModel;

import java.util.List;
import java.util.Map;

/**
 * Watches the script's view data for the PRAO summary and hands each new summary (its sections to
 * complete, text labels and whether it can be submitted) to the given callback; data of another
 * state is left alone.
 */
public class ObservableValueImpl extends BaseScriptCallback {

    public final ResultCallback<SummaryViewModel> callback;

    public ObservableValueImpl(ResultCallback<SummaryViewModel> callback) {
        this.callback = callback;
    }

    @Override
    public String getLogTag() {
        return "ObservableValueImpl";
    }

    @Override
    public void onDataReceived() {
        try {
            if (getStateName() == null || getStateName().equalsIgnoreCase(State.SUMMARY.toString())) {
                List<?> sections = getDataList("sectionsToComplete");
                Map<String, String> textLabels = getTextLabelsMap();
                boolean canSubmit = Boolean.TRUE.equals(getValueMap().get("canSubmit"));
                callback.onResult(SummaryViewModel.getInstance(sections, textLabels, canSubmit));
            }
        } catch (Exception e) {
            Logger.tag(getLogTag()).error(e.toString());
        }
    }
}
