package app.common.base.features.deductions.states;

public class ViewDeductionDetailsState extends UiState {

    @Override
    public String getFragmentName() {
        return "viewDeductionDetailsFragment";
    }

    @Override
    public int getOrder() {
        return 40;
    }

    @Override
    public boolean isDialog() {
        return true;
    }

    @Override
    public String getParentFragmentName() {
        return "centrepaySummaryFragment";
    }
}
