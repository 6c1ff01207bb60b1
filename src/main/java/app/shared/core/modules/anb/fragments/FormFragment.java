package app.shared.core.modules.anb.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import au.gov.welsarix.centrelinkexpressplus.R;

import app.shared.core.modules.common.base.BaseFragment;

/**
 * An add-newborn question screen: a title, the screen's questions and Continue, which hands over
 * to the screen's own validation and navigation.
 */
public abstract class FormFragment extends BaseFragment {
    static final String ARG_LAYOUT = "layout";

    static Bundle layoutArgs(int layoutId) {
        Bundle args = new Bundle();
        args.putInt(ARG_LAYOUT, layoutId);
        return args;
    }

    protected abstract int getTitle();

    /** Adds the screen's questions to the form. */
    protected void addQuestions(ViewGroup form) {
    }

    protected abstract void onContinue();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(requireArguments().getInt(ARG_LAYOUT), container, false);
        ((TextView) view.findViewById(R.id.anb_form_title)).setText(getTitle());
        addQuestions(view.findViewById(R.id.anb_form_content));
        view.findViewById(R.id.anb_form_continue).setOnClickListener(v -> onContinue());
        return view;
    }
}
