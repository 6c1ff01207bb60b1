package app.common.base.features.deductions.states;

import au.gov.welsarix.elvinor.ddn.activities.DeductionsMainActivity;
import au.gov.welsarix.elvinor.ddn.events.DdnStateEvent;
import au.gov.welsarix.elvinor.ddn.states.StateEnum;
import au.gov.welsarix.elvinor.ddn.ui.OpenDialogResult;
import au.gov.welsarix.elvinor.expressplus.services.ddn.fragments.ReviewAndSubmitFragment;

public class ReviewState extends UiState {

    @Override
    public String getFragmentName() {
        return "reviewAndSubmitFragment";
    }

    @Override
    public int getOrder() {
        return 200;
    }

    @Override
    public boolean isDialog() {
        return true;
    }

    /**
     * The declaration of the change reviewed, whose answer goes to the screen it was opened from
     * (the state left, in the event being handled).
     */
    @Override
    public OpenDialogResult openDialog(DeductionsMainActivity activity, DdnStateEvent previousStateEvent) {
        StateEnum from = activity.lastStateEvent.getOldState();
        if (from == StateEnum.EDIT_CENTREPAY_WITH_TARGET_AMOUNT_SUBMITTABLE || from == StateEnum.EDIT_CENTREPAY_WITH_TARGET_DATE_SUBMITTABLE
                || from == StateEnum.EDIT_CENTREPAY_WITHOUT_TARGET_SUBMITTABLE) {
            return OpenDialogResult.withDialog(ReviewAndSubmitFragment.newInstance("EditCentrepayDdnFrag",
                    "jssrc_ded/src/html/ded_centrepay_add_edit_declaration.html"));
        }
        if (from == StateEnum.TAX_DEDUCTION_EDIT_SUBMITTABLE) {
            return OpenDialogResult.withDialog(ReviewAndSubmitFragment.newInstance("EditTaxDdnFragment",
                    "jssrc_ded/src/html/ded_tax_add_edit_declaration.html"));
        }
        throw new IllegalArgumentException("Unknown old state: " + from);
    }
}
