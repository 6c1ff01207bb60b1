package app.common.base.features.deductions.states;

import androidx.fragment.app.Fragment;

import au.gov.welsarix.elvinor.ddn.model.EditCentrepayDeduction;
import au.gov.welsarix.elvinor.expressplus.services.ddn.fragments.EditCentrepayDeductionFragment;

public class EditCentrepayState extends UiState {

    @Override
    public String getFragmentName() {
        return "editCentrepayDeductionFragment";
    }

    @Override
    public int getOrder() {
        return 100;
    }

    @Override
    public Fragment createFragment() {
        return EditCentrepayDeductionFragment.newInstance(EditCentrepayDeduction.create(getState()));
    }
}
