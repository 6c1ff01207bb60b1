package app.common.base.features.deductions.states;

public class TaxWhenAddState extends UiState {

    @Override
    public String getFragmentName() {
        return "taxWhenFragment";
    }

    @Override
    public int getOrder() {
        return 90;
    }
}
