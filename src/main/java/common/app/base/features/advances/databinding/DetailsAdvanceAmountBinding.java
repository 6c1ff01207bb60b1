package common.app.base.features.advances.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import au.gov.welsarix.elvinor.advances.presentationmodel.AdvanceAmountPresentationModel;

/**
 * Binding of adv_details_advance_amount: the amount chosen.
 */
public class DetailsAdvanceAmountBinding extends AdvBinding<AdvanceAmountPresentationModel> {

    public DetailsAdvanceAmountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
    }

    @Override
    protected void bind(AdvanceAmountPresentationModel model) {
        text(1, live(model.getLiveAnswer()));
    }
}
