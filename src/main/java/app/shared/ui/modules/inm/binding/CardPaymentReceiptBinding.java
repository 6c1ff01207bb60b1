package app.shared.ui.modules.inm.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.elvinor.inm.presentationmodel.INMPresentationModel;

import common.app.base.features.advances.databinding.AdvBinding;

/**
 * Binding of inm_card_payment_receipt: the payment's receipt number and date.
 */
public class CardPaymentReceiptBinding extends AdvBinding<INMPresentationModel> {

    public CardPaymentReceiptBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
    }

    @Override
    protected void bind(INMPresentationModel model) {
        text(1, live(model.getLivePaymentReceiptNumber()));
        text(2, live(model.getLivePaymentReceiptDate()));
    }
}
