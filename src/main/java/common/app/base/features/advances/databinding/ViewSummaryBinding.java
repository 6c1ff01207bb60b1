package common.app.base.features.advances.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import au.gov.welsarix.elvinor.advances.presentationmodel.ViewAdvancesPresentationModel;

/**
 * Binding of adv_view_summary: the current and past advances (a row each; a tap shows its details), the messages when there are none, and apply.
 */
public class ViewSummaryBinding extends AdvBinding<ViewAdvancesPresentationModel> {

    public ViewSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 7);
    }

    @Override
    protected void bind(ViewAdvancesPresentationModel model) {
        visibility(1, live(model.getLiveCurrentAdvancesPresent()));
        rows(2, live(model.getLiveCurrentAdvances()), model.getCurrentAdvancesLayoutId(), model.getOnCurrentAdvanceClicked());
        visibility(3, live(model.getLiveHistoricalAdvancesPresent()));
        rows(4, live(model.getLiveHistoricalAdvances()), model.getHistoricalAdvancesLayoutId(), model.getOnHistoricalAdvanceClicked());
        visibility(5, live(model.getLiveNoCurrentAdvancesMessagePresent()));
        visibility(6, live(model.getLiveNoAdvancesMessagePresent()));
        click(7, v -> model.applySelection());
    }
}
