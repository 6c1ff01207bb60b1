package app.common.base.features.deductions.states;

public class TaxWhatAddState extends UiState {

    @Override
    public String getFragmentName() {
        return "taxWhatFragment";
    }

    @Override
    public int getOrder() {
        return 80;
    }
}
