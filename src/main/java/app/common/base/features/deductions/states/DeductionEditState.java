package app.common.base.features.deductions.states;

public class DeductionEditState extends UiState {

    @Override
    public String getFragmentName() {
        return "deductionEditFragment";
    }

    @Override
    public int getOrder() {
        return 100;
    }
}
