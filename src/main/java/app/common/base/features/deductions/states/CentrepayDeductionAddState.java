package app.common.base.features.deductions.states;

public class CentrepayDeductionAddState extends UiState {

    @Override
    public String getFragmentName() {
        return "addCentrepayDeductionFragment";
    }

    @Override
    public int getOrder() {
        return 100;
    }
}
