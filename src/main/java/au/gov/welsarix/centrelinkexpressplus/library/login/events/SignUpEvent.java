/*
 * Event wrapping a SignUp. SignUp.create rejects a null CRN or password, but this constructor
 * accepts whatever it is given, including null.
 */
package au.gov.welsarix.centrelinkexpressplus.library.login.events;

import au.gov.welsarix.elvinor.common.events.Event;
import au.gov.welsarix.centrelinkexpressplus.library.login.model.SignUp;

public class SignUpEvent extends Event {

    private final SignUp signUp;

    public SignUpEvent(SignUp signUp) {
        this.signUp = signUp;
    }

    public SignUp getSignUp() {
        return signUp;
    }
}
