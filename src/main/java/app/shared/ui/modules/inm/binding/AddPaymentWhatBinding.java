package app.shared.ui.modules.inm.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.elvinor.inm.presentationmodel.AddPaymentWhatPresentationModel;

import common.app.base.features.advances.databinding.AdvBinding;

/**
 * Binding of inm_add_payment_what: what the account has available and the amount (done hands it to
 * the script).
 */
public class AddPaymentWhatBinding extends AdvBinding<AddPaymentWhatPresentationModel> {

    public AddPaymentWhatBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
    }

    @Override
    protected void bind(AddPaymentWhatPresentationModel model) {
        text(1, live(model.getWhatToPayTextLive()));
        ((TextView) views[2]).setHint(model.getAmountField().getHint());
        editDone(2, model.createWhatToPayCallback());
    }
}
