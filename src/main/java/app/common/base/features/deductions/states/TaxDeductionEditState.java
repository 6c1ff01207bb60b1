package app.common.base.features.deductions.states;

import androidx.fragment.app.Fragment;

import au.gov.welsarix.elvinor.expressplus.services.ddn.fragments.EditTaxDeductionFragment;

public class TaxDeductionEditState extends UiState {

    @Override
    public String getFragmentName() {
        return "editTaxDeductionFragment";
    }

    @Override
    public int getOrder() {
        return 100;
    }

    @Override
    public Fragment createFragment() {
        return new EditTaxDeductionFragment();
    }
}
