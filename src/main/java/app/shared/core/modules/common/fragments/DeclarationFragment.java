package app.shared.core.modules.common.fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.common.events.IAcceptEvent;
import au.gov.welsarix.elvinor.common.utils.EventUtils;

import app.shared.core.modules.common.base.BaseFragment;

/**
 * Shows the declaration; accepting it posts an IAcceptEvent for the flow to submit.
 */
public class DeclarationFragment extends BaseFragment {
    private static final String ARG_TITLE = "title";
    private static final String ARG_CONTENT = "content";
    private static final String ARG_LAYOUT = "layout";

    public static DeclarationFragment newInstance(String title, int contentId, int layoutId) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putInt(ARG_CONTENT, contentId);
        args.putInt(ARG_LAYOUT, layoutId);
        DeclarationFragment fragment = new DeclarationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        View view = inflater.inflate(args.getInt(ARG_LAYOUT), container, false);
        ((TextView) view.findViewById(R.id.declaration_title)).setText(args.getString(ARG_TITLE));
        ((TextView) view.findViewById(R.id.declaration_text)).setText(Html.fromHtml(getString(args.getInt(ARG_CONTENT))));
        view.findViewById(R.id.declaration_accept).setOnClickListener(v -> EventUtils.getInstance().getEventBus().post(new IAcceptEvent()));
        return view;
    }
}
