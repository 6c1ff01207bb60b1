package shared.app.lib.common.states.base;

import app.common.base.features.deductions.states.UiState;

/**
 * A state named by its fragment tag, with the request code its screen answers under.
 */
public abstract class BaseState extends UiState {

    public abstract String getFragmentTag();

    @Override
    public String getFragmentName() {
        return getFragmentTag();
    }

    public int getRequestCode() {
        return 0;
    }
}
