package common.app.base.features.advances.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import au.gov.welsarix.elvinor.advances.presentationmodel.AdvanceAmountPresentationModel;

/**
 * Binding of adv_amount_title: the heading of the amount (a tap changes it).
 */
public class AmountTitleBinding extends AdvBinding<AdvanceAmountPresentationModel> {

    public AmountTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
    }

    @Override
    protected void bind(AdvanceAmountPresentationModel model) {
        getRoot().setOnClickListener(v -> model.onUpdateSelected());
    }
}
