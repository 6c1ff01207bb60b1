package app.common.base.features.deductions.states;

public class OrgSearchState extends UiState {

    @Override
    public String getFragmentName() {
        return "orgSearchFragment";
    }

    @Override
    public int getOrder() {
        return 60;
    }
}
