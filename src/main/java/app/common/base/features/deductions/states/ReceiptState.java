package app.common.base.features.deductions.states;

public class ReceiptState extends UiState {

    @Override
    public String getFragmentName() {
        return "receiptFragment";
    }

    @Override
    public int getOrder() {
        return 300;
    }
}
