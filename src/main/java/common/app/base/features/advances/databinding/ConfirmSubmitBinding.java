package common.app.base.features.advances.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import au.gov.welsarix.elvinor.advances.presentationmodel.ApplyPresentationModel;

/**
 * Binding of adv_confirm_submit: the fortnightly repayment and the final repayment date of the advance applied for.
 */
public class ConfirmSubmitBinding extends AdvBinding<ApplyPresentationModel> {

    public ConfirmSubmitBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
    }

    @Override
    protected void bind(ApplyPresentationModel model) {
        text(1, live(model.getLiveFortnightlyRepaymentAmount()));
        text(2, live(model.getLiveFinalRepaymentDateStmt()));
    }
}
