package app.common.base.features.deductions.states;

public class CsaSummaryState extends UiState {

    @Override
    public String getFragmentName() {
        return "csaSummaryFragment";
    }

    @Override
    public int getOrder() {
        return 30;
    }
}
