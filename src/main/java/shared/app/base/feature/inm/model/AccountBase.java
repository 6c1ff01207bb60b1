package shared.app.base.feature.inm.model;

import au.gov.welsarix.elvinor.inm.rhino.InmJs;

import org.mozilla.javascript.NativeObject;

/**
 * An account summary read from the income management script's view model.
 */
public class AccountBase {
    protected InmJs inmJs;

    public void attach(InmJs inmJs) {
        this.inmJs = inmJs;
    }

    /**
     * The account's summary object from the named view-model function, or null while no script is
     * attached or the function gives no object.
     */
    protected NativeObject summary(String functionName) {
        if (inmJs == null) {
            return null;
        }
        Object result = inmJs.callFunction(inmJs.getVm(), functionName);
        return result instanceof NativeObject ? (NativeObject) result : null;
    }
}
