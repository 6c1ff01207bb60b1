package app.shared.ui.modules.inm.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.elvinor.common.views.keyboard.DollarInputKeyboard;
import au.gov.welsarix.elvinor.inm.presentationmodel.INMPresentationModel;

import common.app.base.features.advances.databinding.AdvBinding;

/**
 * Binding of inm_transfer_amount_keyboard: the amount keyboard hands each typed amount and done to
 * the model.
 */
public class TransferAmountKeyboardBinding extends AdvBinding<INMPresentationModel> {

    public TransferAmountKeyboardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
    }

    @Override
    protected void bind(INMPresentationModel model) {
        final DollarInputKeyboard keyboard = (DollarInputKeyboard) views[1];
        keyboard.setOnTextChangeListener(model.getTransferAmountTextChangeListener());
        keyboard.setOnDoneListener(model.getTransferAmountDoneListener());
    }
}
