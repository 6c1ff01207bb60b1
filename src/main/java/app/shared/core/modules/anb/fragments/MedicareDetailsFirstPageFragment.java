package app.shared.core.modules.anb.fragments;

import android.view.ViewGroup;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.anb.presentationmodel.MedicareDetailsScreen_First;

/**
 * The add-newborn screen that MedicareDetailsScreen_First models.
 */
public class MedicareDetailsFirstPageFragment extends FormFragment {

    public MedicareDetailsScreen_First screen;

    public static MedicareDetailsFirstPageFragment newInstance(int layoutId) {
        MedicareDetailsFirstPageFragment fragment = new MedicareDetailsFirstPageFragment();
        fragment.setArguments(layoutArgs(layoutId));
        return fragment;
    }

    @Override
    protected int getTitle() {
        return R.string.anb_medicare_details_title;
    }

    @Override
    protected void addQuestions(ViewGroup form) {
        screen = new MedicareDetailsScreen_First(requireContext());
    }

    @Override
    protected void onContinue() {
        screen.validateAndContinue();
    }
}
