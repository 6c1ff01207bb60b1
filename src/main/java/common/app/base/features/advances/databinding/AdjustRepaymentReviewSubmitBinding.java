package common.app.base.features.advances.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import au.gov.welsarix.elvinor.advances.presentationmodel.AdjustRepaymentReviewPresentationModel;

/**
 * Binding of adv_adjust_repayment_review_submit: the advance, the new fortnightly repayment and from when.
 */
public class AdjustRepaymentReviewSubmitBinding extends AdvBinding<AdjustRepaymentReviewPresentationModel> {

    public AdjustRepaymentReviewSubmitBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 4);
    }

    @Override
    protected void bind(AdjustRepaymentReviewPresentationModel model) {
        text(1, live(model.getLiveAdvanceRow1()));
        text(2, live(model.getLiveAdvanceRow2()));
        text(3, live(model.getLiveNewNextRepaymentAmount()));
        text(4, live(model.getLiveNewStartDate()));
    }
}
