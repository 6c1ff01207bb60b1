package app.shared.core.modules.anb.fragments;

import android.view.ViewGroup;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.anb.presentationmodel.RelationshipDetailsScreen;

/**
 * The add-newborn screen that RelationshipDetailsScreen models.
 */
public class RelationshipDetailsFragment extends FormFragment {

    public RelationshipDetailsScreen screen;

    public static RelationshipDetailsFragment newInstance(int layoutId) {
        RelationshipDetailsFragment fragment = new RelationshipDetailsFragment();
        fragment.setArguments(layoutArgs(layoutId));
        return fragment;
    }

    @Override
    protected int getTitle() {
        return R.string.anb_relationship_details_title;
    }

    @Override
    protected void addQuestions(ViewGroup form) {
        screen = new RelationshipDetailsScreen(requireContext());
    }

    @Override
    protected void onContinue() {
        screen.validateAndContinue();
    }
}
