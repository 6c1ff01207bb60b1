package app.shared.core.modules.anb.fragments;

import android.os.Bundle;
import android.view.ViewGroup;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.anb.presentationmodel.CareDetailsScreen;

import java.util.Date;

/**
 * The child's care: when they entered care, shared and continuous care, return to work.
 */
public class CareDetailsFragment extends FormFragment {
    private static final String ARG_SYSTEM_DATE = "systemDate";

    public CareDetailsScreen screen;

    public static CareDetailsFragment newInstance(int layoutId, long systemDate) {
        Bundle args = layoutArgs(layoutId);
        args.putLong(ARG_SYSTEM_DATE, systemDate);
        CareDetailsFragment fragment = new CareDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getTitle() {
        return R.string.anb_care_details_title;
    }

    @Override
    protected void addQuestions(ViewGroup form) {
        screen = new CareDetailsScreen(requireContext(), new Date(requireArguments().getLong(ARG_SYSTEM_DATE)));
    }

    @Override
    protected void onContinue() {
        screen.validateAndContinue();
    }
}
