package app.common.base.features.deductions.states;

public class CentrepayWhatAddState extends UiState {

    @Override
    public String getFragmentName() {
        return "centrepayWhatFragment";
    }

    @Override
    public int getOrder() {
        return 80;
    }
}
