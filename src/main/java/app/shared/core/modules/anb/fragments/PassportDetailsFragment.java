package app.shared.core.modules.anb.fragments;

import android.view.ViewGroup;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.anb.presentationmodel.PassportDetailsScreen;

/**
 * The add-newborn screen that PassportDetailsScreen models.
 */
public class PassportDetailsFragment extends FormFragment {

    public PassportDetailsScreen screen;

    public static PassportDetailsFragment newInstance(int layoutId) {
        PassportDetailsFragment fragment = new PassportDetailsFragment();
        fragment.setArguments(layoutArgs(layoutId));
        return fragment;
    }

    @Override
    protected int getTitle() {
        return R.string.anb_passport_details_title;
    }

    @Override
    protected void addQuestions(ViewGroup form) {
        screen = new PassportDetailsScreen(requireContext());
    }

    @Override
    protected void onContinue() {
        // The passport questions hold no answers of their own to check.
    }
}
