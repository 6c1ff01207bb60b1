package app.common.base.features.deductions.states;

public class TaxDeductionEditState extends UiState {

    @Override
    public String getFragmentName() {
        return "editTaxDeductionFragment";
    }

    @Override
    public int getOrder() {
        return 100;
    }
}
