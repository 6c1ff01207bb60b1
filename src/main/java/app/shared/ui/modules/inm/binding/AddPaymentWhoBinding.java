package app.shared.ui.modules.inm.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.elvinor.inm.presentationmodel.AddPaymentWhoPresentationModel;

import common.app.base.features.advances.databinding.AdvBinding;

/**
 * Binding of inm_add_payment_who: the picked organisation, the customer reference (done hands it to
 * the script) with its error, and next.
 */
public class AddPaymentWhoBinding extends AdvBinding<AddPaymentWhoPresentationModel> {

    public AddPaymentWhoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 5);
    }

    @Override
    protected void bind(AddPaymentWhoPresentationModel model) {
        text(1, live(model.getOrgToPayNameLive()));
        text(2, live(model.getOrgToPayCategoryLive()));
        ((TextView) views[3]).setHint(model.getCustomerReferenceField().getHint());
        editDone(3, model.createCustomerReferenceCallback());
        final String error = live(model.getCustomerReferenceField().getErrorLive());
        text(5, error);
        visible(5, error != null);
        click(4, v -> model.navigateNext());
    }
}
