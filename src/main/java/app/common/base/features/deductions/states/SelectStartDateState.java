package app.common.base.features.deductions.states;

public class SelectStartDateState extends UiState {

    @Override
    public String getFragmentName() {
        return "selectStartDateFragment";
    }

    @Override
    public boolean isDialog() {
        return true;
    }
}
