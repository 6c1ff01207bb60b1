package app.common.base.features.deductions.states;

public class ReviewState extends UiState {

    @Override
    public String getFragmentName() {
        return "reviewAndSubmitFragment";
    }

    @Override
    public int getOrder() {
        return 200;
    }

    @Override
    public boolean isDialog() {
        return true;
    }
}
