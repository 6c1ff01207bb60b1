package app.common.base.features.deductions.states;

import androidx.fragment.app.Fragment;

import au.gov.welsarix.elvinor.expressplus.services.ddn.fragments.WhatToPayFragment;

public class CentrepayWhatAddState extends UiState {

    @Override
    public String getFragmentName() {
        return "centrepayWhatFragment";
    }

    @Override
    public int getOrder() {
        return 80;
    }

    @Override
    public Fragment createFragment() {
        return new WhatToPayFragment();
    }
}
