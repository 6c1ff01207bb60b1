package app.common.base.features.deductions.states;

public class InitialState extends UiState {

    @Override
    public String getFragmentName() {
        return "initialFragment";
    }
}
