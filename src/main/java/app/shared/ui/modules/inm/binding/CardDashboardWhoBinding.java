package app.shared.ui.modules.inm.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.elvinor.inm.presentationmodel.AddPaymentWhoPresentationModel;

import common.app.base.features.advances.databinding.AdvBinding;

/**
 * Binding of inm_card_dashboard_who: the payee and the customer reference; a tap picks who to pay.
 */
public class CardDashboardWhoBinding extends AdvBinding<AddPaymentWhoPresentationModel> {

    public CardDashboardWhoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
    }

    @Override
    protected void bind(AddPaymentWhoPresentationModel model) {
        text(1, live(model.getOrgToPayNameLive()));
        text(2, live(model.getCustomerReferenceLabelLive()));
        click(0, v -> model.notifyWhoSelected());
    }
}
