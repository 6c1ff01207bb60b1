package au.gov.welsarix.centrelinkexpressplus.fragments.anonymous.signup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.centrelinkexpressplus.library.login.model.SignUpResult;
import au.gov.welsarix.centrelinkexpressplus.library.login.presentationmodels.CredentialsPagePresentationModel;
import au.gov.welsarix.elvinor.common.context.BaseFragment;
import au.gov.welsarix.elvinor.common.context.DHSApplication;

/**
 * The customer's CRN and password; the presentation model checks them and posts the SignUpEvent.
 */
public class SignUpFragment extends BaseFragment {

    public static SignUpFragment newInstance() {
        return new SignUpFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return DHSApplication.getInstance().getBinderFactory().createViewBinder(getActivity())
                .inflateAndBind(R.layout.bm_fragment_signup_credentials, CredentialsPagePresentationModel.getInstance());
    }

    /** Shows why the sign-up failed. */
    public void handleResult(SignUpResult result) {
        ((TextView) getView().findViewById(R.id.signUpMessage)).setText(result.getMessage());
    }
}
