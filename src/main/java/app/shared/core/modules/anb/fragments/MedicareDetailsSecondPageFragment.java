package app.shared.core.modules.anb.fragments;

import android.view.ViewGroup;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.anb.presentationmodel.MedicareDetailsScreen_Second;

/**
 * The add-newborn screen that MedicareDetailsScreen_Second models.
 */
public class MedicareDetailsSecondPageFragment extends FormFragment {

    public MedicareDetailsScreen_Second screen;

    public static MedicareDetailsSecondPageFragment newInstance(int layoutId) {
        MedicareDetailsSecondPageFragment fragment = new MedicareDetailsSecondPageFragment();
        fragment.setArguments(layoutArgs(layoutId));
        return fragment;
    }

    @Override
    protected int getTitle() {
        return R.string.anb_medicare_details_title;
    }

    @Override
    protected void addQuestions(ViewGroup form) {
        screen = new MedicareDetailsScreen_Second(requireContext());
    }

    @Override
    protected void onContinue() {
        screen.navigateToNextFragment();
    }
}
