package au.gov.welsarix.centrelinkexpressplus.fragments.anonymous.signup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.centrelinkexpressplus.library.login.model.PinModel;

/**
 * The customer enters their new PIN again; only the same PIN goes on to the listener.
 */
public class ConfirmPinFragment extends PinFragment {

    private static final String PIN = "pin";

    public static ConfirmPinFragment newInstance(PinModel pin) {
        ConfirmPinFragment fragment = new ConfirmPinFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(PIN, pin);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ((EditText) view.findViewById(R.id.pinInput)).setHint(R.string.entry_confirm_pin);
        return view;
    }

    @Override
    protected void onPinEntered(PinModel pin) {
        PinModel first = (PinModel) getArguments().getSerializable(PIN);
        if (first.getPin().equals(pin.getPin())) {
            super.onPinEntered(pin);
        } else {
            showMessage(getString(R.string.entry_pins_differ));
        }
    }
}
