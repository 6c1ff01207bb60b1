package app.shared.core.modules.anb.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.anb.presentationmodel.ReceiptScreen;
import au.gov.welsarix.jscore.model.Session;

import app.shared.core.modules.common.base.BaseFragment;

/**
 * The outcome of the submission: the claim number and what the customer still needs to send.
 */
public class ReceiptFragment extends BaseFragment {
    private static final String ARG_SESSION = "session";

    public ReceiptScreen screen;

    public static ReceiptFragment newInstance(Session session, int layoutId) {
        Bundle args = FormFragment.layoutArgs(layoutId);
        args.putParcelable(ARG_SESSION, session);
        ReceiptFragment fragment = new ReceiptFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        View view = inflater.inflate(args.getInt(FormFragment.ARG_LAYOUT), container, false);
        Session session = args.getParcelable(ARG_SESSION);
        screen = new ReceiptScreen(session.getRemoteConfig());
        TextView claim = view.findViewById(R.id.anb_receipt_claim);
        TextView message = view.findViewById(R.id.anb_receipt_message);
        TextView info = view.findViewById(R.id.anb_receipt_info);
        screen.liveClaimId.observe(getViewLifecycleOwner(), claim::setText);
        screen.liveMessage.observe(getViewLifecycleOwner(), message::setText);
        screen.liveInfoMessage.observe(getViewLifecycleOwner(), info::setText);
        return view;
    }
}
