/*
 * Shows a full-width dialog at the bottom of the screen that lists the payment types passed in
 * through the fragment arguments. Tapping a row sends that type's code to JavaScript as
 * "didSelectPaymentType", while cancelling or pressing back sends "didDismissWarning". newInstance
 * stores the list under "argAdapterData", and onCreateView reads it back into paymentTypes, which
 * both the adapter and the click handler use. A dialog rebuilt from saved state registers itself
 * again with the hosting DeductionsMainActivity.
 */
package app.ddn.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ddn.adapters.PaymentTypesAdapter;

import au.gov.welsarix.elvinor.ddn.activities.DeductionsMainActivity;
import au.gov.welsarix.elvinor.ddn.events.SendUserActionToJavaScriptEvent;
import au.gov.welsarix.elvinor.ddn.presentationmodel.stickylist.DeductionsPaymentTypePresentationModel;
import au.gov.welsarix.elvinor.expressplus.services.ddn.ui.DdnLinearLayoutManager;
import au.gov.welsarix.centrelinkexpressplus.R;

import galsara.ItemClickListener;
import galsara.RecyclerItemTouchListener;

import java.util.ArrayList;

/**
 * This fragment is used to allow the user to choose the PaymentType.
 */
public class PaymentTypeDialog extends DialogFragment {


    /**
     * The click handler indexes this list by row position, so it must be the same list, in the
     * same order, that the adapter shows.
     */
    public ArrayList<DeductionsPaymentTypePresentationModel> paymentTypes;

    /**
     * Stored in the argument Bundle so the list survives the fragment being recreated; the key
     * must match the one onCreateView reads.
     */
    public static PaymentTypeDialog newInstance(ArrayList<DeductionsPaymentTypePresentationModel> items) {
        PaymentTypeDialog fragment = new PaymentTypeDialog();

        Bundle args = new Bundle();
        args.putParcelableArrayList("argAdapterData", items);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // A cancel, such as a touch outside the dialog, reports the same "didDismissWarning" event
        // as the dialog's back press.
        super.onCancel(dialog);

        DeductionsMainActivity deductionsMainActivity = (DeductionsMainActivity) getActivity();
        SendUserActionToJavaScriptEvent.send("didDismissWarning");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // make a more user friendly dialog ( no title gap and fixed on bottom )
        Dialog dialog = new Dialog(getActivity(), getTheme()) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

                // anchor the dialog to the bottom of the screen at full width
                Window window = getWindow();
                window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            // Does not call super, so back does not cancel the dialog itself; it only sends
            // "didDismissWarning".
            @Override
            public void onBackPressed() {
                DeductionsMainActivity deductionsMainActivity = (DeductionsMainActivity) getActivity();
                SendUserActionToJavaScriptEvent.send("didDismissWarning");
            }
        };
        // Set before the dialog is shown so the slide-up animation applies to its first
        // appearance.
        dialog.getWindow().getAttributes().windowAnimations = R.style.slideUpDialogAnimation;

        // removing the title will avoid a gap being added above our content
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // hand a dialog restored from saved state over to the presenter
        if (savedInstanceState != null) {
            DeductionsMainActivity deductionsMainActivity = (DeductionsMainActivity) getActivity();
            // The cast fails if the host is not a DeductionsMainActivity.
            deductionsMainActivity.getDialogs().setCurrentDialog(this);
        }

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ddn_fragment_payment_types, container, false);

        // Missing arguments mean the fragment was not built through newInstance, so there is no
        // list to show.
        if (getArguments() == null) {
            throw new IllegalArgumentException("The arg adapter data was not passed into this fragment.");
        }

        paymentTypes = getArguments().getParcelableArrayList("argAdapterData");
        // The adapter is given the list directly, so row positions match indexes in paymentTypes.
        PaymentTypesAdapter adapter = new PaymentTypesAdapter(paymentTypes);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        RecyclerView.LayoutManager linearLayoutManager = new DdnLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(getActivity(), recyclerView, new ItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {

                // The position is used as an index into paymentTypes, and only the type's code is
                // sent, wrapped in a one-element array.
                Object paymentType = paymentTypes.get(position).getCode();
                SendUserActionToJavaScriptEvent.Companion.send("didSelectPaymentType", new Object[]{paymentType});
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));

        return view;
    }

}
