package au.gov.welsarix.centrelinkexpressplus.fragments.anonymous.signin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.centrelinkexpressplus.library.login.model.LoginResponse;

/**
 * PIN sign-in with a way out for a forgotten PIN (which ends the registration on this device).
 */
public class ResetPinFragment extends PinFragment {

    public interface ResetPinListener {
        void onResetPin();
    }

    private ResetPinListener resetPinListener;

    public static ResetPinFragment newInstance() {
        return new ResetPinFragment();
    }

    public void setResetPinListener(ResetPinListener resetPinListener) {
        this.resetPinListener = resetPinListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        view.findViewById(R.id.resetPinButton).setOnClickListener(v -> {
            if (resetPinListener != null) {
                resetPinListener.onResetPin();
            }
        });
        return view;
    }

    /** Shows why the logon failed and clears the PIN for another try; may be called off the main thread. */
    public void showLoginResponse(final LoginResponse response) {
        final View view = getView();
        if (view == null) {
            return;
        }
        view.post(() -> {
            ((TextView) view.findViewById(R.id.pinMessage)).setText(response.getMessage());
            ((EditText) view.findViewById(R.id.pinInput)).setText("");
        });
    }
}
