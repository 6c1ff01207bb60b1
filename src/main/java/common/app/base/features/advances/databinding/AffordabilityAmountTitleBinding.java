package common.app.base.features.advances.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import au.gov.welsarix.elvinor.advances.presentationmodel.AffordabilityPresentationModel;

/**
 * Binding of adv_affordability_amount_title: the heading above the answer (a tap changes it).
 */
public class AffordabilityAmountTitleBinding extends AdvBinding<AffordabilityPresentationModel> {

    public AffordabilityAmountTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
    }

    @Override
    protected void bind(AffordabilityPresentationModel model) {
        getRoot().setOnClickListener(v -> model.onUpdateSelected());
    }
}
