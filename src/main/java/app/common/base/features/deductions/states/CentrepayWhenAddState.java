package app.common.base.features.deductions.states;

import androidx.fragment.app.Fragment;

import au.gov.welsarix.elvinor.expressplus.services.ddn.fragments.WhenToPayFragment;

public class CentrepayWhenAddState extends UiState {

    @Override
    public String getFragmentName() {
        return "centrepayWhenFragment";
    }

    @Override
    public int getOrder() {
        return 90;
    }

    @Override
    public Fragment createFragment() {
        return new WhenToPayFragment();
    }
}
