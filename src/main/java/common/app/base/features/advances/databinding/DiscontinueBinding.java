package common.app.base.features.advances.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import au.gov.welsarix.elvinor.advances.presentationmodel.AdvancePresentationModel;

/**
 * Binding of adv_discontinue: removing the advance: what it means, the declaration and accept.
 */
public class DiscontinueBinding extends AdvBinding<AdvancePresentationModel> {

    public DiscontinueBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 4);
    }

    @Override
    protected void bind(AdvancePresentationModel model) {
        text(1, live(model.getLiveDiscontinueTitle()));
        text(2, live(model.getLiveDiscontinueText()));
        text(3, live(model.getLiveDiscontinueDeclaration()));
        click(4, v -> model.acceptDiscontinue());
    }
}
