package common.app.base.features.advances.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import au.gov.welsarix.elvinor.advances.presentationmodel.AdvanceAmountPresentationModel;

/**
 * Binding of adv_amount: the amount asked or given (a tap changes it).
 */
public class AmountBinding extends AdvBinding<AdvanceAmountPresentationModel> {

    public AmountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
    }

    @Override
    protected void bind(AdvanceAmountPresentationModel model) {
        text(1, live(model.getLiveAnswer()));
        getRoot().setOnClickListener(v -> model.onUpdateSelected());
    }
}
