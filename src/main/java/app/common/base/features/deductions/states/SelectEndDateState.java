package app.common.base.features.deductions.states;

public class SelectEndDateState extends UiState {

    @Override
    public String getFragmentName() {
        return "selectEndDateFragment";
    }

    @Override
    public boolean isDialog() {
        return true;
    }
}
