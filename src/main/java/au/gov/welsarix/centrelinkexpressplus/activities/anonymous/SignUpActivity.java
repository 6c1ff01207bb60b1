/*
 * Runs a multi-screen sign-up inside one activity by swapping fragments into fragmentHolder:
 * terms, sign-up details, secret questions, PIN and PIN confirmation. Each screen's listener, or
 * the SignUpEvent from the bus, moves the flow on. The service calls happen in a fixed order:
 * signUp returns questions, the answers go to verifyCredentials, and the PIN is entered twice
 * before logon. Each call shows a sticky progress event while it runs. A token from logon opens
 * the landing page, and that page's result code is passed back when this activity finishes.
 * Faulted or cancelled tasks are logged and end the flow through a sticky FinishEvent.
 */
package au.gov.welsarix.centrelinkexpressplus.activities.anonymous;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import au.gov.welsarix.elvinor.common.Constants;
import au.gov.welsarix.elvinor.common.context.BaseFragment;
import au.gov.welsarix.elvinor.common.context.CustomActivity;
import au.gov.welsarix.elvinor.common.events.FinishEvent;
import au.gov.welsarix.elvinor.common.events.ProgressEvent;
import shared.app.core.feature.common.preferences.Preferences;
import au.gov.welsarix.elvinor.common.preferences.PreferencesEnum;
import au.gov.welsarix.elvinor.common.preferences.UserPreferences;
import au.gov.welsarix.elvinor.common.utils.AppInfo;
import au.gov.welsarix.elvinor.common.utils.AutoSignOutManager;
import au.gov.welsarix.elvinor.common.utils.FragmentUtils;
import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.centrelinkexpressplus.activities.secure.LandingPageActivity;
import au.gov.welsarix.centrelinkexpressplus.fragments.anonymous.signup.ConfirmPinFragment;
import au.gov.welsarix.centrelinkexpressplus.fragments.anonymous.signup.PinFragment;
import au.gov.welsarix.centrelinkexpressplus.fragments.anonymous.signup.SignUpFragment;
import au.gov.welsarix.centrelinkexpressplus.fragments.anonymous.signup.SqaFragment;
import au.gov.welsarix.centrelinkexpressplus.fragments.anonymous.signup.TermsFragment;
import au.gov.welsarix.centrelinkexpressplus.library.login.service.LoginService;
import au.gov.welsarix.centrelinkexpressplus.library.login.service.LoginServiceFactory;
import au.gov.welsarix.centrelinkexpressplus.library.login.events.SignUpEvent;
import au.gov.welsarix.centrelinkexpressplus.library.login.model.CredentialsModel;
import au.gov.welsarix.centrelinkexpressplus.library.login.model.PinModel;
import au.gov.welsarix.centrelinkexpressplus.library.login.model.SignUpResult;
import au.gov.welsarix.centrelinkexpressplus.library.login.model.LoginResult;
import au.gov.welsarix.centrelinkexpressplus.library.login.model.LoginResponse;

import bolts.Continuation;
import bolts.Task;

import java.util.Date;
import java.util.concurrent.Callable;

public class SignUpActivity extends CustomActivity {

    private static final String TAG = SignUpActivity.class.getSimpleName();

    /**
     * One service instance from the factory serves all three calls: signUp, verifyCredentials and
     * logon.
     */
    private final LoginService loginService = LoginServiceFactory.getLoginService();

    /**
     * Builds the first screen and always returns null. Accepting the terms stores the app version
     * code as the accepted version and then slides in the sign-up form.
     */
    private final Callable<Object> termsTask = new Callable<Object>() {
        @Override
        public Object call() throws Exception {
            TermsFragment termsFragment = TermsFragment.newInstance();
            termsFragment.setListener(new TermsFragment.TermsListener() {
                @Override
                public void onAccepted() {
                    Preferences.getInstance().putString(PreferencesEnum.TERMS_CONDITIONS_ACCEPTED_VERSION,
                            "" + AppInfo.getInstance().getVersionCode());

                    SignUpFragment signUpFragment = SignUpFragment.newInstance();
                    showFragment(signUpFragment, "CredentialsFragment");
                }
            });

            // Passes zeros where showFragment passes slide animator resources for the later steps.
            FragmentUtils.getInstance().replaceFragment(SignUpActivity.this, termsFragment, "TermsAndConditionsFragment", 0, 0, 0, 0, true, R.id.fragmentHolder, true);
            return null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Runs only on a fresh start, so a recreated activity does not add the terms screen again
        // on top of the restored fragments.
        if (savedInstanceState == null) {
            Task.callInBackground(termsTask);
        }
    }

    /**
     * Second network step, reached when the SqaFragment is submitted. On CORRECT the user enters a
     * PIN and then confirms it before completeLogon runs. On INCORRECT the SqaFragment receives
     * the new questions from the response before it shows the result. A null result changes no
     * screen.
     */
    private void submitCredentials(final CredentialsModel credentials) {
        new ProgressEvent(true, getString(R.string.processing)).postSticky();
        // The continuation runs on the UI thread because every branch touches fragments.
        loginService.verifyCredentials(credentials).continueWith(new Continuation<LoginResult, Void>() {
            @Override
            public Void then(Task<LoginResult> result) throws Exception {
                if (!result.isFaulted() && !result.isCancelled()) {
                    LoginResult response = result.getResult();
                    if (response != null) {
                        switch (response.getStatus()) {
                            case CORRECT:
                                // show PIN fragment
                                final PinFragment pinFragment = PinFragment.newInstance();
                                pinFragment.setListener(new PinFragment.PinListener() {
                                    @Override
                                    public void onPinEntered(PinModel pin) {
                                        // completeLogon receives the PIN delivered by the confirm
                                        // screen's listener, which shadows the first PIN captured
                                        // here.
                                        ConfirmPinFragment confirmFragment = ConfirmPinFragment.newInstance(pin);
                                        confirmFragment.setListener(new PinFragment.PinListener() {
                                            @Override
                                            public void onPinEntered(PinModel pin) {
                                                completeLogon(pin);
                                            }
                                        });
                                        showFragment(confirmFragment, "ConfirmPINFragment");
                                    }
                                });
                                showFragment(pinFragment, "PINFragment");
                                break;
                            // Questions are replaced before handleResult so the screen shows the
                            // set returned with this failure.
                            case INCORRECT:
                                ((SqaFragment) getCurrentFragment()).setSecretQuestions(response.getSecretQuestions());
                                ((SqaFragment) getCurrentFragment()).handleResult(response);
                                break;
                            default:
                                ((SqaFragment) getCurrentFragment()).handleResult(response);
                        }
                    }
                } else {
                    processError(result.getError());
                }

                // Reached in every branch, including errors and a null result, so the overlay is
                // hidden once this step settles.
                new ProgressEvent(false, null).postSticky();
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Final step: the logon counts as passed only when the response carries a token. On success it
     * clears the timed-out flag, rolls the logon dates and opens the landing page under request
     * code 7, leaving the progress event shown. Otherwise the current fragment, cast to
     * PinFragment, reports the response, or an error ends the flow.
     */
    private void completeLogon(PinModel pin) {
        new ProgressEvent(true, getString(R.string.LoggingOn)).postSticky();
        // Unlike the other two calls, this continuation uses the background executor, so the
        // preference writes below happen off the main thread.
        loginService.logon(pin).continueWith(new Continuation<LoginResponse, Void>() {
            @Override
            public Void then(Task<LoginResponse> task) throws Exception {
                if (!task.isFaulted() && !task.isCancelled()) {
                    LoginResponse response = task.getResult();
                    final boolean passed = response.getToken() != null;
                    if (passed) {
                        AutoSignOutManager.getInstance().setTimedOut(false);
                        updateLogonDates();
                        Intent intent = new Intent(SignUpActivity.this, LandingPageActivity.class);
                        startActivityForResult(intent, 7);
                    } else {
                        ((PinFragment) getCurrentFragment()).handleResult(response);
                        new ProgressEvent(false, null).postSticky();
                    }
                } else {
                    processError(task.getError());
                    new ProgressEvent(false, null).postSticky();
                }

                return null;
            }

            // Moves the current logon and claims values into the "last" slots and stamps the new logon time
            private void updateLogonDates() {
                String now = Constants.LOGON_TIME_FORMAT.format(new Date());
                UserPreferences prefs = new UserPreferences();
                // On a first logon CURRENT_LOGON is unset, so its default makes LAST_LOGON equal
                // the new time. Later, a stored time T1 moves into LAST_LOGON while CURRENT_LOGON
                // becomes T2.
                prefs.putString(PreferencesEnum.LAST_LOGON, prefs.getString(PreferencesEnum.CURRENT_LOGON, now));
                prefs.putString(PreferencesEnum.CURRENT_LOGON, now);
                // Only the claims snapshot is copied; CURRENT_CLAIMS itself is not changed here.
                prefs.putString(PreferencesEnum.LAST_CLAIMS, prefs.getString(PreferencesEnum.CURRENT_CLAIMS, ""));
            }
        }, Task.BACKGROUND_EXECUTOR);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 7 is the landing page started by completeLogon. Its result code is handed
        // straight to this activity's caller, and the sign-up flow closes.
        if (requestCode == 7) {
            setBackPressed(true);
            setResult(resultCode);
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Each fragment may consume the back press itself. If it doesn't, back on the terms screen, or
     * with no fragment at all, ends the activity through a FinishEvent. On later steps the default
     * activity handling applies.
     */
    @Override
    public void onBackPressed() {
        setBackPressed(true);
        // Every fragment placed in the holder must extend BaseFragment, or this cast throws.
        BaseFragment currentFragment = (BaseFragment) getCurrentFragment();
        if (currentFragment != null) {
            if (!currentFragment.handleBackPressed()) {
                if (currentFragment instanceof TermsFragment) {
                    onEvent(new FinishEvent(true));
                } else {
                    super.onBackPressed();
                }
            }
        } else {
            onEvent(new FinishEvent(true));
        }
    }

    /**
     * Every step after the terms screen goes through here, with four slide animator resources and
     * the same fragmentHolder container.
     */
    private void showFragment(BaseFragment fragment, String tag) {
        FragmentUtils.getInstance().replaceFragment(SignUpActivity.this, fragment, tag, R.animator.right_slide_in,
                R.animator.left_slide_out, R.animator.left_slide_in, R.animator.right_slide_out, true,
                R.id.fragmentHolder, true);
    }

    private Fragment getCurrentFragment() {
        return FragmentUtils.getInstance().getCurrentFragment(SignUpActivity.this);
    }

    /**
     * Shared failure path for all three service calls: logs the exception, then posts a sticky
     * FinishEvent.
     */
    private void processError(Exception error) {
        Log.e(TAG, "processError ", error);
        new FinishEvent(true).postSticky();
    }

    /**
     * Entry point for the first network step. The sticky copy is removed first so the same sign-up
     * is not handled again when a subscriber re-registers. CORRECT passes the secret questions to
     * a new SqaFragment, whose submission leads to submitCredentials. Any other status is reported
     * on the current SignUpFragment.
     */
    public void onEvent(SignUpEvent event) {
        eventBus.removeStickyEvent(event);
        Log.d(TAG, "Recieved SignUpEvent ");
        new ProgressEvent(true, getString(R.string.processing)).postSticky();
        loginService.signUp(event.getSignUp()).continueWith(new Continuation<SignUpResult, Void>() {
            @Override
            public Void then(Task<SignUpResult> result) throws Exception {
                if (!result.isFaulted() && !result.isCancelled()) {
                    SignUpResult response = result.getResult();
                    if (response != null) {
                        switch (response.getStatus()) {
                            case CORRECT:
                                SqaFragment sqaFragment = SqaFragment.newInstance(response.getSecretQuestions());
                                sqaFragment.setListener(new SqaFragment.SqaListener() {
                                    @Override
                                    public void onSubmit(CredentialsModel credentials) {
                                        submitCredentials(credentials);
                                    }
                                });
                                showFragment(sqaFragment, "SQAFragment");
                                break;
                            default:
                                ((SignUpFragment) getCurrentFragment()).handleResult(response);
                        }
                    }

                    new ProgressEvent(false, null).postSticky();
                } else {
                    // Here the overlay is hidden before the FinishEvent is posted, the reverse of
                    // the order used in submitCredentials.
                    new ProgressEvent(false, null).postSticky();
                    processError(result.getError());
                }

                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }
}
