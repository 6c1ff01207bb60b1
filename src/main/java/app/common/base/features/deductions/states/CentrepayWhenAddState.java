package app.common.base.features.deductions.states;

public class CentrepayWhenAddState extends UiState {

    @Override
    public String getFragmentName() {
        return "centrepayWhenFragment";
    }

    @Override
    public int getOrder() {
        return 90;
    }
}
