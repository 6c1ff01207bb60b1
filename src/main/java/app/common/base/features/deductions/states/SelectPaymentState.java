package app.common.base.features.deductions.states;

public class SelectPaymentState extends UiState {

    @Override
    public String getFragmentName() {
        return "selectPaymentFragment";
    }

    @Override
    public int getOrder() {
        return 40;
    }

    @Override
    public boolean isDialog() {
        return true;
    }

    @Override
    public String getParentFragmentName() {
        return "centrepaySummaryFragment";
    }
}
