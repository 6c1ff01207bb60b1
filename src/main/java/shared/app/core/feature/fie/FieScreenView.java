package shared.app.core.feature.fie;

import android.content.Context;
import android.widget.FrameLayout;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import common.shared.core.base.view.ObservableView;
import shared.app.core.feature.fie.controller.FieController;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen of the income estimate flow. While its container shows it, it watches the script
 * properties of the flow's current state; the ids the script gives are handed back on removal.
 */
public abstract class FieScreenView extends FrameLayout implements ObservableView {
    private List<String> observableIds = new ArrayList<>();

    public FieScreenView(Context context) {
        super(context);
    }

    @Override
    public void createObservables() {
        FieController.getJsCallbacks().createObservables().continueWith(task -> {
            if (!task.isFaulted() && !task.isCancelled()) {
                observableIds = task.getResult();
            } else {
                Logger.tag("FieScreenView").error(task.getError(), "Failed to get observable ids.");
            }
            return null;
        });
    }

    @Override
    public void disposeObservables() {
        FieController.getJsCallbacks().removeObservables(observableIds);
    }
}
