/*
 * Builds a SharerListViewModel from the "sharers" list and text labels of each observed map whose
 * state is absent or is the sharer-list state. The model is passed to the supplied callback, and
 * exceptions are logged and swallowed.
 */
package aldador;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import au.gov.welsarix.elvinor.prao.model.State;
import au.gov.welsarix.elvinor.prao.viewmodel.SharerListViewModel;

import java.util.List;
import java.util.Map;

public class SharerListCallback extends BaseScriptCallback {

    public final ResultCallback<SharerListViewModel> callback;

    public SharerListCallback(ResultCallback<SharerListViewModel> callback) {
        this.callback = callback;
    }

    @Override
    public String getLogTag() {
        return "SharerListCallback";
    }

    @Override
    public void onDataReceived() {
        try {
            // A null state name counts as a match, and the comparison ignores case.
            if(getStateName() == null || getStateName().equalsIgnoreCase(State.SHARER_LIST.toString())) {
                Map<String, String> textLabelsMap = getTextLabelsMap();
                // This is null when the map has no "sharers" key or the map itself is null.
                List sharers = (List)getDataList("sharers");
                callback.onResult(SharerListViewModel.getInstance(sharers, textLabelsMap));
            }
        } catch (Exception e) {
            Logger.tag(getLogTag()).error(e.toString());
        }
    }
}
