package app.common.base.features.deductions.states;

import androidx.fragment.app.Fragment;

import au.gov.welsarix.elvinor.expressplus.services.ddn.fragments.DeductionsSummaryFragment;

public class ArdsSummaryState extends UiState {

    @Override
    public String getFragmentName() {
        return "ardsFragment";
    }

    @Override
    public int getOrder() {
        return 30;
    }

    @Override
    public Fragment createFragment() {
        return DeductionsSummaryFragment.newArdsInstance();
    }
}
