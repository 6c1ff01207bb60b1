/*
 * Shows the myGov registration help screen and binds itself into the layout so the layout can call
 * its public launch methods. The create-account and myGov actions are handed to the shared
 * EntryPagePresentationModel singleton, while launchLandingPage starts LandingPageActivity for a
 * result. Any non-cancelled result from the landing page closes this screen and passes its result
 * code on. Each of the five auth events handled here closes the screen with RESULT_CANCELED.
 */
package au.gov.welsarix.centrelinkexpressplus.activities.anonymous;

import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;

import au.gov.welsarix.elvinor.common.context.CustomActivity;
import au.gov.welsarix.elvinor.common.utils.UserSession;
import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.centrelinkexpressplus.activities.secure.LandingPageActivity;
import au.gov.welsarix.centrelinkexpressplus.library.login.presentationmodels.EntryPagePresentationModel;
import au.gov.welsarix.mygov.auth.events.DeniedEvent;
import au.gov.welsarix.mygov.auth.events.DeviceDeregisteredEvent;
import au.gov.welsarix.mygov.auth.events.MyGovErrorLoggingInEvent;
import au.gov.welsarix.mygov.auth.events.MyGovOrphanEvent;
import au.gov.welsarix.mygov.auth.events.NotLinkedEvent;

public class MyGovRegistrationHelpActivity extends CustomActivity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_mygov_registration_help);
        // The layout's binding variable is set to this activity so the layout can reach the launch
        // methods below.
        binding.setVariable(247, this);

    }

    public void launchCreateMyGovAccount()
    {
        EntryPagePresentationModel.getInstance().onLaunchCreateMyGovAccount();
    }

    public void launchMyGov()
    {
        EntryPagePresentationModel.getInstance().onLaunchMyGov();
    }

    public void launchLandingPage()
    {
        int requestCode;
        // A non-empty myGov ID in the user session selects the sign-in flow; a null or empty ID
        // selects the registration flow.
        boolean isAlreadyLoggedInMyGov = !TextUtils.isEmpty(UserSession.getInstance().getMyGovId());
        Intent intent = new Intent(this, LandingPageActivity.class);
        String stringKey = "mygovLoginType";
        if (isAlreadyLoggedInMyGov)
        {
            intent.putExtra(stringKey, "mygovSignIn");
        } else
        {
            intent.putExtra(stringKey, "mygovRegister");
        }
        requestCode = 5;
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // A cancelled landing page leaves this screen open; any other result code, for example
        // RESULT_OK, becomes this activity's result before it finishes.
        if (resultCode == RESULT_CANCELED)
        {
            super.onActivityResult(requestCode, resultCode, data);
        } else
        {
            setResult(resultCode);
            setBackPressed(true);
            finish();
        }
    }

    /**
     * Shared by every event handler: marks back as pressed, sets RESULT_CANCELED and finishes.
     */
    private void finishWithCancel()
    {
        setBackPressed(true);
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Handle a DeniedEvent.
     *
     * @param event The event.
     */
    public void onEvent(DeniedEvent event)
    {
        finishWithCancel();
    }

    /**
     * Handle a NotLinkedEvent.
     *
     * @param event The event.
     */
    public void onEvent(NotLinkedEvent event)
    {
        finishWithCancel();
    }

    /**
     * Handle a DeviceDeregisteredEvent.
     *
     * @param event The event.
     */
    public void onEvent(DeviceDeregisteredEvent event)
    {
        finishWithCancel();
    }

    /**
     * Handle an MyGovOrphanEvent.
     *
     * @param event The event.
     */
    public void onEvent(MyGovOrphanEvent event)
    {
        finishWithCancel();
    }

    /**
     * Handle an MyGovErrorLoggingInEvent.
     *
     * @param event The event.
     */
    public void onEvent(MyGovErrorLoggingInEvent event)
    {
        finishWithCancel();
    }

}
