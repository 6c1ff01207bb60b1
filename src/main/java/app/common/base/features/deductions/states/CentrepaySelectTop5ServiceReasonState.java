package app.common.base.features.deductions.states;

public class CentrepaySelectTop5ServiceReasonState extends UiState {

    @Override
    public String getFragmentName() {
        return "selectTop5ServiceReasonFragment";
    }

    @Override
    public int getOrder() {
        return 55;
    }

    @Override
    public boolean isDialog() {
        return true;
    }

    @Override
    public String getParentFragmentName() {
        return "top5Fragment";
    }
}
