package app.shared.ui.modules.inm.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.elvinor.inm.presentationmodel.AddPaymentWhatPresentationModel;

import common.app.base.features.advances.databinding.AdvBinding;

/**
 * Binding of inm_card_dashboard_what: the amount; a tap asks for it.
 */
public class CardDashboardWhatBinding extends AdvBinding<AddPaymentWhatPresentationModel> {

    public CardDashboardWhatBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
    }

    @Override
    protected void bind(AddPaymentWhatPresentationModel model) {
        text(1, live(model.getWhatToPayDisplayLive()));
        click(0, v -> model.selectWhat());
    }
}
