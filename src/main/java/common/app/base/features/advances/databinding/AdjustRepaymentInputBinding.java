package common.app.base.features.advances.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import au.gov.welsarix.elvinor.advances.presentationmodel.AdjustRepaymentAmountPresentationModel;

/**
 * Binding of adv_adjust_repayment_input: what is owed, the current and the least fortnightly repayment, the new repayment's field (the model holds what is typed; done, or the bar's Next, hands it on) and its error.
 */
public class AdjustRepaymentInputBinding extends AdvBinding<AdjustRepaymentAmountPresentationModel> {

    public AdjustRepaymentInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 5);
    }

    @Override
    protected void bind(AdjustRepaymentAmountPresentationModel model) {
        text(1, live(model.getLiveOutstandingBalance()));
        text(2, live(model.getLiveCurrentRepaymentAmount()));
        text(3, live(model.getLiveMinimumRepaymentAmount()));
        ((android.widget.TextView) views[4]).setHint(model.getAmountInput().getHint());
        typed(4, model::setTempAnswer);
        editDone(4, value -> model.completeCommit());
        text(5, live(model.getAmountInput().getErrorMessage()));
        visible(5, Boolean.TRUE.equals(live(model.getAmountInput().getHasError())));
    }
}
