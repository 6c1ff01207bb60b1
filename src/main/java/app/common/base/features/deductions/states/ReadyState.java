package app.common.base.features.deductions.states;

public class ReadyState extends UiState {

    @Override
    public String getFragmentName() {
        return "readyFragment";
    }
}
