package app.common.base.features.deductions.states;

public class CentrepayWhoAddState extends UiState {

    @Override
    public String getFragmentName() {
        return "centrepayWhoFragment";
    }

    @Override
    public int getOrder() {
        return 70;
    }
}
