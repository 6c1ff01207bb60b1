package common.app.base.features.advances.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import au.gov.welsarix.elvinor.advances.presentationmodel.AffordabilityPresentationModel;

/**
 * Binding of adv_affordability_amount_input: the amount field (done hands it to the script) and its error.
 */
public class AffordabilityAmountInputBinding extends AdvBinding<AffordabilityPresentationModel> {

    public AffordabilityAmountInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
    }

    @Override
    protected void bind(AffordabilityPresentationModel model) {
        ((android.widget.TextView) views[1]).setHint(model.getAmountInput().getHint());
        editDone(1, model.createAmountBinder());
        text(2, live(model.getAmountInput().getErrorMessage()));
        visible(2, Boolean.TRUE.equals(live(model.getAmountInput().getHasError())));
    }
}
