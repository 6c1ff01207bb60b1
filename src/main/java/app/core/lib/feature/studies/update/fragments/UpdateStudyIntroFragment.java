package app.core.lib.feature.studies.update.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * The first update studies screen: tells the customer, by their CRN, what the update asks of
 * them.
 */
public class UpdateStudyIntroFragment extends Fragment {

    private static final String ARG_CRN = "crn";

    public static UpdateStudyIntroFragment newInstance(String crn) {
        UpdateStudyIntroFragment fragment = new UpdateStudyIntroFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_CRN, crn);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.us_intro_fragment, container, false);
        String crn = getArguments() == null ? null : getArguments().getString(ARG_CRN);
        ((TextView) view.findViewById(R.id.us_intro_text)).setText(getString(R.string.us_intro_text, crn == null ? "" : crn));
        return view;
    }
}
