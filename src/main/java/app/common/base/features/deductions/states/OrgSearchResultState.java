package app.common.base.features.deductions.states;

public class OrgSearchResultState extends UiState {

    @Override
    public String getFragmentName() {
        return "orgSearchResultFragment";
    }

    @Override
    public int getOrder() {
        return 65;
    }

    @Override
    public boolean isDialog() {
        return true;
    }

    @Override
    public String getParentFragmentName() {
        return "orgSearchFragment";
    }
}
