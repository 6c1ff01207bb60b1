package app.common.base.features.deductions.states;

import androidx.fragment.app.Fragment;

import app.ddn.fragments.ReceiptFragment2;

public class ReceiptState extends UiState {

    @Override
    public String getFragmentName() {
        return "receiptFragment";
    }

    @Override
    public int getOrder() {
        return 300;
    }

    @Override
    public Fragment createFragment() {
        return new ReceiptFragment2();
    }
}
