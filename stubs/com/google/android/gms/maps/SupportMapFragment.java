package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for Play services maps' SupportMapFragment (play-services-maps is not served here). It
 * shows an empty area where the map would be. No map can be drawn without Play services, so
 * getMapAsync keeps the callback and never calls it: the screen runs without a map.
 */
public class SupportMapFragment extends Fragment {

    private GoogleMapOptions options;
    private OnMapReadyCallback pendingCallback;

    public static SupportMapFragment newInstance(GoogleMapOptions options) {
        SupportMapFragment fragment = new SupportMapFragment();
        fragment.options = options;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        pendingCallback = callback;
    }
}
