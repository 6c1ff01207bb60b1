package common.app.base.features.advances.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import au.gov.welsarix.elvinor.advances.presentationmodel.AdvancesPresentationModel;

/**
 * Binding of adv_apply_summary: its card layout takes the model's change sets.
 */
public class ApplySummaryBinding extends AdvBinding<AdvancesPresentationModel> {

    public ApplySummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
    }

    @Override
    protected void bind(AdvancesPresentationModel model) {
        cards(1, live(model.liveApplySummaryChangeSet));
    }
}
