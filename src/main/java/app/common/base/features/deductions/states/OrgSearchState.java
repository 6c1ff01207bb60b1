package app.common.base.features.deductions.states;

import androidx.fragment.app.Fragment;

import app.ddn.fragments.OrgSearchFragment;

public class OrgSearchState extends UiState {

    @Override
    public String getFragmentName() {
        return "orgSearchFragment";
    }

    @Override
    public int getOrder() {
        return 60;
    }

    @Override
    public Fragment createFragment() {
        return new OrgSearchFragment();
    }
}
