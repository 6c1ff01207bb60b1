package app.shared.core.modules.anb.fragments;

import android.view.ViewGroup;
import android.widget.TextView;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.anb.presentationmodel.ReviewAndSubmitScreen;
import au.gov.welsarix.elvinor.common.model.KeyValue;

import java.util.List;

/**
 * Lists every answer for review; Continue opens the declaration.
 */
public class ReviewAndSubmitFragment extends FormFragment {

    public ReviewAndSubmitScreen screen;

    public static ReviewAndSubmitFragment newInstance(int layoutId) {
        ReviewAndSubmitFragment fragment = new ReviewAndSubmitFragment();
        fragment.setArguments(layoutArgs(layoutId));
        return fragment;
    }

    @Override
    protected int getTitle() {
        return R.string.anb_review_title;
    }

    @Override
    protected void addQuestions(ViewGroup form) {
        screen = new ReviewAndSubmitScreen();
        addItems(form, screen.getChildDetailItems());
        addItems(form, screen.getCareDetailsItems());
        addItems(form, screen.getParentalLeaveItems());
    }

    private void addItems(ViewGroup form, List<KeyValue> items) {
        for (KeyValue item : items) {
            TextView row = new TextView(requireContext());
            row.setText(item.getKey() + ": " + item.getValue());
            form.addView(row);
        }
    }

    @Override
    protected void onContinue() {
        screen.openDeclaration();
    }
}
