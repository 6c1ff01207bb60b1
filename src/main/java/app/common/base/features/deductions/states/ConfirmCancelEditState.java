package app.common.base.features.deductions.states;

public class ConfirmCancelEditState extends UiState {

    @Override
    public String getFragmentName() {
        return "confirmCancelEditFragment";
    }

    @Override
    public boolean isDialog() {
        return true;
    }
}
