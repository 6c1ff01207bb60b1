package app.common.base.features.deductions.states;

public class HistoryState extends UiState {

    @Override
    public String getFragmentName() {
        return "historyFragment";
    }

    @Override
    public int getOrder() {
        return 30;
    }
}
