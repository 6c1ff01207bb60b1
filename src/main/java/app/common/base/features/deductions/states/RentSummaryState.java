package app.common.base.features.deductions.states;

public class RentSummaryState extends UiState {

    @Override
    public String getFragmentName() {
        return "rentSummaryFragment";
    }

    @Override
    public int getOrder() {
        return 30;
    }
}
