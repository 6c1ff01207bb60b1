package common.app.base.features.advances.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import au.gov.welsarix.elvinor.advances.presentationmodel.AffordabilityPresentationModel;

/**
 * Binding of adv_affordability_card: the card layout of this part of the application takes its change sets.
 */
public class AffordabilityCardBinding extends AdvBinding<AffordabilityPresentationModel> {

    public AffordabilityCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
    }

    @Override
    protected void bind(AffordabilityPresentationModel model) {
        cards(1, live(model.getLiveChangeSet()));
    }
}
