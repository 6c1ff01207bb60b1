package app.common.base.features.deductions.states;

public class CentrepaySummaryState extends UiState {

    @Override
    public String getFragmentName() {
        return "centrepaySummaryFragment";
    }

    @Override
    public int getOrder() {
        return 30;
    }
}
