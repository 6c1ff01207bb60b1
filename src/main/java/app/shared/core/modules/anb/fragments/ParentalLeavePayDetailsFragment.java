package app.shared.core.modules.anb.fragments;

import android.view.ViewGroup;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.anb.presentationmodel.ParentalLeavePayDetailsScreen;

/**
 * The add-newborn screen that ParentalLeavePayDetailsScreen models.
 */
public class ParentalLeavePayDetailsFragment extends FormFragment {

    public ParentalLeavePayDetailsScreen screen;

    public static ParentalLeavePayDetailsFragment newInstance(int layoutId) {
        ParentalLeavePayDetailsFragment fragment = new ParentalLeavePayDetailsFragment();
        fragment.setArguments(layoutArgs(layoutId));
        return fragment;
    }

    @Override
    protected int getTitle() {
        return R.string.anb_parental_leave_pay_details_title;
    }

    @Override
    protected void addQuestions(ViewGroup form) {
        screen = new ParentalLeavePayDetailsScreen(requireContext());
    }

    @Override
    protected void onContinue() {
        screen.navigateToReviewAndSubmit();
    }
}
