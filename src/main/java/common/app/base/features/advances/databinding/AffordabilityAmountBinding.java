package common.app.base.features.advances.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import au.gov.welsarix.elvinor.advances.presentationmodel.AffordabilityPresentationModel;

/**
 * Binding of adv_affordability_amount: the answer given (a tap changes it).
 */
public class AffordabilityAmountBinding extends AdvBinding<AffordabilityPresentationModel> {

    public AffordabilityAmountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
    }

    @Override
    protected void bind(AffordabilityPresentationModel model) {
        text(1, live(model.getLiveAnswer()));
        getRoot().setOnClickListener(v -> model.onUpdateSelected());
    }
}
