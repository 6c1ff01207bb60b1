package app.common.base.features.deductions.states;

public class TaxSummaryState extends UiState {

    @Override
    public String getFragmentName() {
        return "taxSummaryFragment";
    }

    @Override
    public int getOrder() {
        return 30;
    }
}
