package app.common.base.features.deductions.states;

public class EditCentrepayState extends UiState {

    @Override
    public String getFragmentName() {
        return "editCentrepayDeductionFragment";
    }

    @Override
    public int getOrder() {
        return 100;
    }
}
