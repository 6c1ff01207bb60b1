package app.common.base.features.deductions.states;

public class FirstUseState extends UiState {

    @Override
    public String getFragmentName() {
        return "firstUseFragment";
    }

    @Override
    public boolean isDialog() {
        return true;
    }

    @Override
    public String getParentFragmentName() {
        return "readyFragment";
    }
}
