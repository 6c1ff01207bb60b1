package common.app.base.features.advances.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import au.gov.welsarix.elvinor.advances.presentationmodel.PaymentOptionItemPresentationModel;

/**
 * Binding of adv_list_view_item_payment_option: a way to pay, and its help once it is chosen.
 */
public class ListViewItemPaymentOptionBinding extends AdvBinding<PaymentOptionItemPresentationModel> {

    public ListViewItemPaymentOptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
    }

    @Override
    protected void bind(PaymentOptionItemPresentationModel model) {
        getRoot().setBackgroundResource(model.getBackgroundRes());
        text(1, model.getOptionId());
        text(2, model.getLabel());
        visibility(2, model.getVisibility());
    }
}
