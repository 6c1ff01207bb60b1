package au.gov.welsarix.centrelinkexpressplus.fragments.anonymous.signup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.centrelinkexpressplus.library.login.model.LoginResponse;
import au.gov.welsarix.centrelinkexpressplus.library.login.model.PinModel;
import au.gov.welsarix.elvinor.common.context.BaseFragment;

/**
 * The customer chooses the PIN they will sign in with; the listener gets it.
 */
public class PinFragment extends BaseFragment {

    public interface PinListener {
        void onPinEntered(PinModel pin);
    }

    protected PinListener listener;

    public static PinFragment newInstance() {
        return new PinFragment();
    }

    public void setListener(PinListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bm_fragment_signin_pin, container, false);
        view.findViewById(R.id.resetPinButton).setVisibility(View.GONE);
        final EditText pinInput = view.findViewById(R.id.pinInput);
        view.findViewById(R.id.pinSubmit).setOnClickListener(v -> onPinEntered(new PinModel(pinInput.getText().toString())));
        return view;
    }

    protected void onPinEntered(PinModel pin) {
        if (listener != null) {
            listener.onPinEntered(pin);
        }
    }

    protected void showMessage(final String message) {
        final View view = getView();
        if (view == null) {
            return;
        }
        view.post(() -> {
            ((TextView) view.findViewById(R.id.pinMessage)).setText(message);
            ((EditText) view.findViewById(R.id.pinInput)).setText("");
        });
    }

    /** Shows why the logon failed; may be called off the main thread. */
    public void handleResult(LoginResponse response) {
        showMessage(response.getMessage());
    }
}
