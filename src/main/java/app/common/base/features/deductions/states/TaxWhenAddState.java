package app.common.base.features.deductions.states;

import androidx.fragment.app.Fragment;

import au.gov.welsarix.elvinor.expressplus.services.ddn.fragments.TaxWhenToPayFragment;

public class TaxWhenAddState extends UiState {

    @Override
    public String getFragmentName() {
        return "taxWhenFragment";
    }

    @Override
    public int getOrder() {
        return 90;
    }

    @Override
    public Fragment createFragment() {
        return new TaxWhenToPayFragment();
    }
}
