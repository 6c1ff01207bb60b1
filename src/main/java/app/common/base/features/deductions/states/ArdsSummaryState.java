package app.common.base.features.deductions.states;

public class ArdsSummaryState extends UiState {

    @Override
    public String getFragmentName() {
        return "ardsFragment";
    }

    @Override
    public int getOrder() {
        return 30;
    }
}
