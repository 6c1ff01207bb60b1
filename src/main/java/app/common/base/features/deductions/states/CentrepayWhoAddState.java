package app.common.base.features.deductions.states;

import androidx.fragment.app.Fragment;

import app.ddn.fragments.CustomerReferenceFragment;

public class CentrepayWhoAddState extends UiState {

    @Override
    public String getFragmentName() {
        return "centrepayWhoFragment";
    }

    @Override
    public int getOrder() {
        return 70;
    }

    @Override
    public Fragment createFragment() {
        return new CustomerReferenceFragment();
    }
}
