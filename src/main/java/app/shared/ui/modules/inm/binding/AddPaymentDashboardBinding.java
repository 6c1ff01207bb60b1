package app.shared.ui.modules.inm.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.elvinor.inm.presentationmodel.AddPaymentWhoPresentationModel;

import common.app.base.features.advances.databinding.AdvBinding;

/**
 * Binding of inm_add_payment_dashboard: its card layout takes the who model's change sets (the who,
 * what and receipt cards).
 */
public class AddPaymentDashboardBinding extends AdvBinding<AddPaymentWhoPresentationModel> {

    public AddPaymentDashboardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
    }

    @Override
    protected void bind(AddPaymentWhoPresentationModel model) {
        cards(1, live(model.getChangeSets()));
    }
}
