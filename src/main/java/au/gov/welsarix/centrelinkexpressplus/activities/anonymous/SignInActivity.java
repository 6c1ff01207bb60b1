/*
 * Drives the PIN sign-in screen: onCreate runs checkTermsTask in the background, which shows
 * either the terms fragment or the reset-PIN fragment, depending on the stored accepted terms
 * version. Accepting the terms swaps in the reset-PIN fragment. A PIN entered there goes to
 * performLogon, which calls the login service; when a token comes back, it starts
 * LandingPageActivity for a result and later passes that result back as it finishes. Resetting the
 * PIN signs out and clears the session, while Back or a failed login posts a FinishEvent instead.
 */
package au.gov.welsarix.centrelinkexpressplus.activities.anonymous;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import au.gov.welsarix.elvinor.common.Constants;
import au.gov.welsarix.elvinor.common.context.CustomActivity;
import au.gov.welsarix.elvinor.common.events.FinishEvent;
import au.gov.welsarix.elvinor.common.events.ProgressEvent;
import shared.app.core.feature.common.preferences.Preferences;
import au.gov.welsarix.elvinor.common.preferences.PreferencesEnum;
import au.gov.welsarix.elvinor.common.preferences.UserPreferences;
import au.gov.welsarix.elvinor.common.utils.AppConfig;
import au.gov.welsarix.elvinor.common.utils.FragmentHelper;
import au.gov.welsarix.elvinor.common.utils.UserSession;
import au.gov.welsarix.elvinor.inc.session.SessionStore;
import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.centrelinkexpressplus.activities.secure.LandingPageActivity;
import au.gov.welsarix.centrelinkexpressplus.fragments.anonymous.signin.PinFragment;
import au.gov.welsarix.centrelinkexpressplus.fragments.anonymous.signin.ResetPinFragment;
import au.gov.welsarix.centrelinkexpressplus.fragments.anonymous.signin.TermsFragment;
import au.gov.welsarix.centrelinkexpressplus.library.login.service.LoginService;
import au.gov.welsarix.centrelinkexpressplus.library.login.service.LoginServiceFactory;
import au.gov.welsarix.centrelinkexpressplus.library.login.model.LoginResponse;
import au.gov.welsarix.centrelinkexpressplus.library.login.model.PinModel;

import bolts.Continuation;
import bolts.Task;

import java.util.Date;
import java.util.concurrent.Callable;

public class SignInActivity extends CustomActivity
{

    /**
     * Obtained once per activity instance from the factory and used for both logon and sign-out.
     */
    private final LoginService loginManager = LoginServiceFactory.getLoginService();

    private TermsFragment termsFragment;

    /**
     * Either found again by its fragment tag or created new, then given fresh listeners, so an
     * existing fragment still reaches this activity's callbacks.
     */
    private ResetPinFragment resetPinFragment;

    private final static String TAG = SignInActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        Task.callInBackground(checkTermsTask);

    }

    /**
     * Attach listeners for the reset PIN fragment.
     */
    private void attachResetPinListeners() {
        if (resetPinFragment != null) {
            resetPinFragment.setPinListener(new PinFragment.PinListener() {
                                           @Override
                                           public void onPinEntered(PinModel pinModel) {
                                               performLogon(pinModel);
                                           }
                                       });
            resetPinFragment.setResetPinListener(new ResetPinFragment.ResetPinListener() {
                @Override
                public void onResetPin() {
                    finishSession();
                }
            });
        }
    }

    /**
     * Task to check the terms and conditions version.
     */
    private final Callable<Object> checkTermsTask = new Callable<Object>()
    {
        @Override
        public Object call()
        {
            Preferences preferences = Preferences.getInstance();
            // A missing saved version defaults to "0", which means no version was ever saved.
            int preferencesTermsVersion = Integer.parseInt(preferences.getString(
                    PreferencesEnum.TERMS_CONDITIONS_ACCEPTED_VERSION, "0"));
            // For example, saved 0 stores the current version and shows the PIN screen; saved 4
            // with current 4 shows the PIN screen; saved 3 with current 4 shows the terms.
            int termsVersion = AppConfig.getInstance().getTermsVersion();
            // the terms are shown only if a version was saved before and the current one is more recent
            if ((preferencesTermsVersion == 0) || (termsVersion <= preferencesTermsVersion))
            {
                if (preferencesTermsVersion == 0)
                {
                    // save the current version as zero hasn't been saved
                    preferences.putString(PreferencesEnum.TERMS_CONDITIONS_ACCEPTED_VERSION, "" + termsVersion);
                }

                // Looking up by tag first reuses a fragment that is already attached instead of
                // adding a second one.
                resetPinFragment = (ResetPinFragment) getFragmentManager().findFragmentByTag("ResetPINFragment");
                if (resetPinFragment == null)
                {
                    resetPinFragment = ResetPinFragment.newInstance();
                    FragmentHelper.getInstance().showFragment(SignInActivity.this, resetPinFragment, "ResetPINFragment", 0, 0, 0,
                            0, true, R.id.fragmentHolder, true);
                }

                attachResetPinListeners();

            } else
            {
                termsFragment = (TermsFragment) getFragmentManager().findFragmentByTag("TermsAndConditionsFragment");
                if (termsFragment == null)
                {
                    termsFragment = TermsFragment.newInstance();
                    FragmentHelper.getInstance().showFragment(SignInActivity.this, termsFragment, "TermsAndConditionsFragment", 0, 0, 0,
                            0, true, R.id.fragmentHolder, true);
                }
                attachTermsListener();
            }


            return null;
        }
    };

    /**
     * Attach listeners for the T&C fragment.
     */
    private void attachTermsListener()
    {
        if (termsFragment != null)
        {
            termsFragment.setTermsListener(new TermsFragment.TermsListener()
            {

                @Override
                public void onTermsAccepted()
                {
                    // The terms fragment is replaced with slide animations, and listeners are
                    // attached here because this path attached none before. The current terms
                    // version is stored only after acceptance, so leaving before accepting shows
                    // the terms again next time.
                    resetPinFragment = ResetPinFragment.newInstance();
                    FragmentHelper.getInstance().showFragment(SignInActivity.this, resetPinFragment, "ResetPINFragment",
                            R.animator.right_slide_in, R.animator.left_slide_out,
                            R.animator.left_slide_in, R.animator.right_slide_out,
                            true, R.id.fragmentHolder, true);
                    attachResetPinListeners();
                    // update the preferences
                    Preferences.getInstance().putString(PreferencesEnum.TERMS_CONDITIONS_ACCEPTED_VERSION,
                            "" + AppConfig.getInstance().getTermsVersion());

                }
            });
        }
    }

    /**
     * Perform a login request.
     *
     * @param pinModel The PinModel containing data for the current request.
     */
    private void performLogon(PinModel pinModel)
    {
        // A sticky progress event is posted before the request. It is cleared with a false event
        // on every outcome except success, where the landing page takes over.
        new ProgressEvent(true, getString(R.string.LoggingOn)).postSticky();

        // The continuation runs on Bolts' background executor rather than the UI thread.
        loginManager.logon(pinModel).continueWith(new Continuation<LoginResponse, Void>()
        {
            @Override
            public Void then(Task<LoginResponse> task) throws Exception
            {
                // Faulted or cancelled tasks go to handleError. A completed task counts as a login
                // only when the response carries a non-null token; otherwise the fragment shows
                // the response.
                if (!task.isFaulted() && !task.isCancelled())
                {
                    LoginResponse loginResponse = task.getResult();
                    boolean loggedIn = loginResponse.getToken() != null;
                    if (loggedIn)
                    {
                        UserSession.getInstance().setAnonymous(false);
                        recordLogonTime();
                        Intent intent = new Intent(SignInActivity.this, LandingPageActivity.class);
                        // Request code 7 is the value onActivityResult checks to pass the landing
                        // page's result back.
                        startActivityForResult(intent, 7);
                    } else
                    {
                        new ProgressEvent(false, null).postSticky();

                        resetPinFragment.showLoginResponse(loginResponse);
                    }
                } else
                {
                    handleError(task.getError());
                    new ProgressEvent(false, null).postSticky();
                }
                return null;
            }

            private void recordLogonTime()
            {
                // The previous current logon is read before it is overwritten, so LAST_LOGON gets
                // the prior time, or the new time on a first logon when none was stored.
                String logonTime = Constants.LOGON_TIME_FORMAT.format(new Date());
                UserPreferences preferences = new UserPreferences();
                preferences.putString(PreferencesEnum.LAST_LOGON, preferences.getString(PreferencesEnum.CURRENT_LOGON, logonTime));
                preferences.putString(PreferencesEnum.CURRENT_LOGON, logonTime);
                // The current claims value is likewise copied into LAST_CLAIMS.
                preferences.putString(PreferencesEnum.LAST_CLAIMS, preferences.getString(PreferencesEnum.CURRENT_CLAIMS, ""));
            }
        }, Task.BACKGROUND_EXECUTOR);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only the landing page result finishes this activity, with the result code copied
        // through; other requests use the default handling.
        if (requestCode == 7)
        {
            setBackPressed(true);
            setResult(resultCode);
            finish();
        } else
        {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Finish the current session.
     */
    private void finishSession()
    {

        // Signs out through the login service, clears the stored session, then posts a sticky
        // FinishEvent with the extra arguments 2 and null.
        loginManager.signOut();
        clearSession();
        new FinishEvent(true, 2, null).postSticky();
    }

    private void clearSession()
    {
        SessionStore.clear();
    }

    @Override
    public void onBackPressed()
    {
        // The default Back behaviour is not called; a sticky FinishEvent is posted instead,
        // leaving the closing to whatever handles it.
        new FinishEvent(true).postSticky();
    }

    private void handleError(Exception exception)
    {
        // Any logon failure is logged and ends the flow through a sticky FinishEvent.
        Log.e(TAG, "processError ", exception);
        new FinishEvent(true).postSticky();
    }

}
