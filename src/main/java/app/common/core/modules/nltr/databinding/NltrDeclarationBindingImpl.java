package app.common.core.modules.nltr.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.elvinor.nltr.presentationmodel.NLTRPresentationModel;
import common.app.base.features.advances.databinding.AdvBinding;

/** Binding of nltr_declaration: the script's declaration, accept (submits) and cancel. */
public class NltrDeclarationBindingImpl extends AdvBinding<NLTRPresentationModel> {

    public NltrDeclarationBindingImpl(@Nullable DataBindingComponent component, View root) {
        super(component, root, 3);
    }

    @Override
    protected void bind(NLTRPresentationModel model) {
        text(1, live(model.getLiveDeclaration()));
        click(2, v -> model.acceptUpdateDeclaration());
        click(3, v -> model.dismissOverlay());
    }
}
