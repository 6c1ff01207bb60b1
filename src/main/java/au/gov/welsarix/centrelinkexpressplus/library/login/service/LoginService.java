package au.gov.welsarix.centrelinkexpressplus.library.login.service;

import au.gov.welsarix.centrelinkexpressplus.library.login.model.CredentialsModel;
import au.gov.welsarix.centrelinkexpressplus.library.login.model.LoginResponse;
import au.gov.welsarix.centrelinkexpressplus.library.login.model.LoginResult;
import au.gov.welsarix.centrelinkexpressplus.library.login.model.PinModel;
import au.gov.welsarix.centrelinkexpressplus.library.login.model.SignUp;
import au.gov.welsarix.centrelinkexpressplus.library.login.model.SignUpResult;

import bolts.Task;

/**
 * Sign-up of this device for a customer (CRN and password, then their secret questions, then a
 * PIN) and sign-in with that PIN.
 */
public interface LoginService {

    Task<SignUpResult> signUp(SignUp signUp);

    Task<LoginResult> verifyCredentials(CredentialsModel credentials);

    /** Signs in with the PIN; right after the secret questions were answered, registers it. */
    Task<LoginResponse> logon(PinModel pin);

    void signOut();
}
