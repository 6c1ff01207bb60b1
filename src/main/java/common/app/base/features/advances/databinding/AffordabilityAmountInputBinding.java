package common.app.base.features.advances.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import au.gov.welsarix.elvinor.advances.presentationmodel.AffordabilityPresentationModel;

/**
 * Binding of adv_affordability_amount_input: the amount field (the card holds what is typed; done, or the bar's
 * Next, hands it to the script) and its error.
 */
public class AffordabilityAmountInputBinding extends AdvBinding<AffordabilityPresentationModel> {

    public AffordabilityAmountInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
    }

    @Override
    protected void bind(AffordabilityPresentationModel model) {
        ((android.widget.TextView) views[1]).setHint(model.getAmountInput().getHint());
        typed(1, model::setTempAnswer);
        editDone(1, value -> model.commitAnswer());
        text(2, live(model.getAmountInput().getErrorMessage()));
        visible(2, Boolean.TRUE.equals(live(model.getAmountInput().getHasError())));
    }
}
