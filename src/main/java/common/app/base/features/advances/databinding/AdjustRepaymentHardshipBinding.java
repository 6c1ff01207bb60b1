package common.app.base.features.advances.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import au.gov.welsarix.elvinor.advances.presentationmodel.AdjustRepaymentHardshipPresentationModel;

/**
 * Binding of adv_adjust_repayment_hardship: whether the customer is in hardship: yes answers it, no asks to confirm.
 */
public class AdjustRepaymentHardshipBinding extends AdvBinding<AdjustRepaymentHardshipPresentationModel> {

    public AdjustRepaymentHardshipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
    }

    @Override
    protected void bind(AdjustRepaymentHardshipPresentationModel model) {
        click(2, v -> model.answerYes());
        click(3, v -> model.showConfirmAlert());
    }
}
