package app.common.base.features.deductions.states;

import androidx.fragment.app.Fragment;

import app.ddn.fragments.TopFiveFragment;

public class Top5State extends UiState {

    @Override
    public String getFragmentName() {
        return "top5Fragment";
    }

    @Override
    public int getOrder() {
        return 50;
    }

    @Override
    public Fragment createFragment() {
        return new TopFiveFragment();
    }
}
