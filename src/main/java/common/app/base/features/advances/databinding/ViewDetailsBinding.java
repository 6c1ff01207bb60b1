package common.app.base.features.advances.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import au.gov.welsarix.elvinor.advances.presentationmodel.AdvancePresentationModel;
import au.gov.welsarix.elvinor.advances.presentationmodel.ViewAdvancesPresentationModel;

/**
 * Binding of adv_view_details: the chosen advance's details: type, status, amount, what is owed, the fortnightly repayment and when it is repaid (the label and the final repayment date).
 */
public class ViewDetailsBinding extends AdvBinding<ViewAdvancesPresentationModel> {

    public ViewDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 6);
    }

    @Override
    protected void bind(ViewAdvancesPresentationModel model) {
        live(model.getLiveDetails());
        final AdvancePresentationModel advance = model.getSelectedAdvance();
        if (advance == null) {
            return;
        }
        text(1, live(advance.getLiveAdvanceRow1()));
        text(2, live(advance.getLiveAdvanceStatus()));
        text(3, live(advance.getLiveAdvanceAmount()));
        text(4, live(advance.getLiveOutstandingBalance()));
        text(5, live(advance.getLiveFortnightlyRepaymentAmount()));
        final String repayDate = live(advance.getLiveRepayDateText());
        final String day = live(advance.getLiveFinalRepayDateDay());
        final String month = live(advance.getLiveFinalRepayDateMonth());
        final String year = live(advance.getLiveFinalRepayDateYear());
        text(6, repayDate == null || day == null ? repayDate : repayDate + " " + day + " " + month + " " + year);
    }
}
