package au.gov.welsarix.elvinor.fie.state;

import au.gov.welsarix.elvinor.fie.bridge.FieJSContext;
import au.gov.welsarix.elvinor.fie.model.State;

/**
 * The income estimate as the profile sees it: ready once the estimate's script has left INITIAL.
 * setStatus records the last status handed on.
 */
public final class FieState {

    private static final FieState instance = new FieState();
    private static int status;

    public static FieState getInstance() {
        return instance;
    }

    public static void setStatus(int newStatus) {
        status = newStatus;
    }

    public boolean isReady() {
        State state = FieJSContext.getInstance().getState();
        return state != null && state != State.INITIAL;
    }
}
