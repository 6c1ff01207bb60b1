package app.shared.ui.modules.inm.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.elvinor.inm.presentationmodel.INMPresentationModel;

import common.app.base.features.advances.databinding.AdvBinding;

/**
 * Binding of inm_confirm_submit: the payment's declaration and confirm.
 */
public class ConfirmSubmitBinding extends AdvBinding<INMPresentationModel> {

    public ConfirmSubmitBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
    }

    @Override
    protected void bind(INMPresentationModel model) {
        text(1, live(model.getLiveDeclaration()));
        click(2, v -> model.onDone());
    }
}
