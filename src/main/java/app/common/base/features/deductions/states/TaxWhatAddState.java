package app.common.base.features.deductions.states;

import androidx.fragment.app.Fragment;

import app.ddn.fragments.TaxWhatToPayFragment;

public class TaxWhatAddState extends UiState {

    @Override
    public String getFragmentName() {
        return "taxWhatFragment";
    }

    @Override
    public int getOrder() {
        return 80;
    }

    @Override
    public Fragment createFragment() {
        return new TaxWhatToPayFragment();
    }
}
