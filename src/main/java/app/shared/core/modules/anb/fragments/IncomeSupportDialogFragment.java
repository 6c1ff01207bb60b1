package app.shared.core.modules.anb.fragments;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.shared.core.modules.anb.Strings;

/**
 * Tells a customer on an income support payment that adding the newborn may change it.
 */
public class IncomeSupportDialogFragment extends DialogFragment {
    private static final String ARG_MESSAGE = "message";

    public static IncomeSupportDialogFragment newInstance(String message) {
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        IncomeSupportDialogFragment fragment = new IncomeSupportDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(requireArguments().getString(ARG_MESSAGE))
                .setPositiveButton(getString(Strings.alertButton), null)
                .create();
    }
}
