package app.common.base.features.deductions.states;

public class Top5State extends UiState {

    @Override
    public String getFragmentName() {
        return "top5Fragment";
    }

    @Override
    public int getOrder() {
        return 50;
    }
}
