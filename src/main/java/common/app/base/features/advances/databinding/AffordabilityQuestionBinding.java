package common.app.base.features.advances.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import au.gov.welsarix.elvinor.advances.presentationmodel.AffordabilityPresentationModel;

/**
 * Binding of adv_affordability_question: what the customer has left each fortnight is asked (a tap opens the answer), with what it is for.
 */
public class AffordabilityQuestionBinding extends AdvBinding<AffordabilityPresentationModel> {

    public AffordabilityQuestionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
    }

    @Override
    protected void bind(AffordabilityPresentationModel model) {
        text(1, live(model.getLiveQuestion()));
        text(2, live(model.getLiveInformationMessages()));
        getRoot().setOnClickListener(v -> model.onUpdateSelected());
    }
}
