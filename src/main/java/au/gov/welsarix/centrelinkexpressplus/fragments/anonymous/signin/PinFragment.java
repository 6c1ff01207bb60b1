package au.gov.welsarix.centrelinkexpressplus.fragments.anonymous.signin;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.centrelinkexpressplus.library.login.model.PinModel;

/**
 * The customer enters their PIN; the listener gets it.
 */
public class PinFragment extends Fragment {

    public interface PinListener {
        void onPinEntered(PinModel pin);
    }

    private PinListener pinListener;

    public void setPinListener(PinListener pinListener) {
        this.pinListener = pinListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bm_fragment_signin_pin, container, false);
        final EditText pinInput = view.findViewById(R.id.pinInput);
        view.findViewById(R.id.pinSubmit).setOnClickListener(v -> {
            if (pinListener != null) {
                pinListener.onPinEntered(new PinModel(pinInput.getText().toString()));
            }
        });
        return view;
    }
}
