package app.common.base.features.deductions.states;

public class TaxDeductionAddState extends UiState {

    @Override
    public String getFragmentName() {
        return "addTaxDeductionFragment";
    }

    @Override
    public int getOrder() {
        return 100;
    }
}
