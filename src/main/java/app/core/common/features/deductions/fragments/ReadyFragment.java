package app.core.common.features.deductions.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.core.common.features.deductions.LayoutIds;

/**
 * The root screen of the deductions flow, shown while the script starts and under every later
 * screen.
 */
public class ReadyFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.ddn_ready, container, false);
    }
}
