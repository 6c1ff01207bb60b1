package common.app.base.features.advances.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import au.gov.welsarix.elvinor.advances.presentationmodel.AdvanceAmountPresentationModel;

/**
 * Binding of adv_amount_range: the least and most that can be asked for.
 */
public class AmountRangeBinding extends AdvBinding<AdvanceAmountPresentationModel> {

    public AmountRangeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
    }

    @Override
    protected void bind(AdvanceAmountPresentationModel model) {
        text(1, live(model.getLiveRange()));
    }
}
