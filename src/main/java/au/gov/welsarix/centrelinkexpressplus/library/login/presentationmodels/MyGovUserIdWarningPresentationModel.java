/*
 * Provides the myGov user ID warning text and the action that dismisses it. The getter reads the
 * text from a raw resource on every call. If the read throws IOException, it logs the error and
 * returns null. Dismissal looks up the credentials page model stored in the application session
 * under "CredsPagePM" and passes the call on, doing nothing when no such model is stored.
 */
package au.gov.welsarix.centrelinkexpressplus.library.login.presentationmodels;

import android.util.Log;

import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.elvinor.common.utils.FileUtils;
import au.gov.welsarix.centrelinkexpressplus.library.BindingIds;

import java.io.IOException;

import org.robobinding.annotation.PresentationModel;

/**
 * Holds the myGov user ID warning to be displayed.
 */
@PresentationModel
public class MyGovUserIdWarningPresentationModel {

	private static final String TAG = "MyGovIdWarnPm";

    public String getMyGovUserIdWarning() {
        String warning = null;
        try {
            warning = FileUtils.createInstance().readRawResource(BindingIds.raw.mygov_userid_warning);
        } catch (IOException e) {
            Log.e (TAG, "Failed to load mygov user id warning.", e);
        }

        return warning;
    }

    public void dismissMyGovUserIdWarning() {
        CredentialsPagePresentationModel credentialsPresentationModel
                = (CredentialsPagePresentationModel) DHSApplication.getInstance().getSessionObject("CredsPagePM");
        if (credentialsPresentationModel != null) {
            credentialsPresentationModel.dismissMyGovUserIdWarning();
        }
    }

}
