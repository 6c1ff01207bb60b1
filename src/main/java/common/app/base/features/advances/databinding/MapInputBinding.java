package common.app.base.features.advances.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import au.gov.welsarix.elvinor.advances.presentationmodel.MakeAPaymentAmountPresentationModel;

/**
 * Binding of adv_map_input: what is owed, the payment amount's field (the model holds what is typed, which the bar's Next
 * sends; done clears its error) and its error.
 */
public class MapInputBinding extends AdvBinding<MakeAPaymentAmountPresentationModel> {

    public MapInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
    }

    @Override
    protected void bind(MakeAPaymentAmountPresentationModel model) {
        text(1, live(model.getLiveOutstandingBalance()));
        ((TextView) views[2]).setHint(model.getAmountInput().getHint());
        typed(2, model::setTempAnswer);
        editDone(2, value -> model.finishCommit());
        text(3, live(model.getAmountInput().getErrorMessage()));
        visible(3, Boolean.TRUE.equals(live(model.getAmountInput().getHasError())));
    }
}
