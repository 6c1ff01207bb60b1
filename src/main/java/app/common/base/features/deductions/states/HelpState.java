package app.common.base.features.deductions.states;

public class HelpState extends UiState {

    @Override
    public String getFragmentName() {
        return "helpFragment";
    }

    /**
     * Help is a native screen: the script never moves to or from it.
     */
    @Override
    public boolean isJavaScriptState() {
        return false;
    }
}
