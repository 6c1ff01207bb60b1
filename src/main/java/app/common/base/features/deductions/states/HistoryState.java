package app.common.base.features.deductions.states;

import androidx.fragment.app.Fragment;

import app.ddn.fragments.DdnsHistoryFragment;

public class HistoryState extends UiState {

    @Override
    public String getFragmentName() {
        return "historyFragment";
    }

    @Override
    public int getOrder() {
        return 30;
    }

    @Override
    public Fragment createFragment() {
        return new DdnsHistoryFragment();
    }
}
