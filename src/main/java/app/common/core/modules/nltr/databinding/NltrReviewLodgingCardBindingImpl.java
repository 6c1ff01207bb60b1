package app.common.core.modules.nltr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.elvinor.nltr.presentationmodel.ReviewPresentationModel;
import common.app.base.features.advances.databinding.AdvBinding;

/**
 * Binding of nltr_review_lodging_card: for the customer and the partner shown, whether they lodge a
 * tax return and, if not, why.
 */
public class NltrReviewLodgingCardBindingImpl extends AdvBinding<ReviewPresentationModel> {

    public NltrReviewLodgingCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 6);
    }

    @Override
    protected void bind(ReviewPresentationModel m) {
        visibility(1, live(m.getLiveShowCustomerVisibility()));
        text(2, live(m.getLiveCustomerLodgingTaxReturnLiteral()));
        text(3, live(m.getLiveCustomerNonLodgeReason()));
        reason(3, live(m.getLiveCustomerNonLodgeReasonVisible()));
        visibility(4, live(m.getLiveShowPartnerVisibility()));
        text(5, live(m.getLivePartnerLodgingTaxReturnLiteral()));
        text(6, live(m.getLivePartnerNonLodgeReason()));
        reason(6, live(m.getLivePartnerNonLodgeReasonVisible()));
    }

    /** The reason and its label above it. */
    private void reason(int view, @Nullable Integer visibility) {
        visibility(view, visibility);
        final android.view.ViewGroup block = (android.view.ViewGroup) views[view].getParent();
        block.getChildAt(block.indexOfChild(views[view]) - 1).setVisibility(views[view].getVisibility());
    }
}
