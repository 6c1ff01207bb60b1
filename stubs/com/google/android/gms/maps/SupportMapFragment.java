package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for Play services maps' SupportMapFragment (play-services-maps is not served here). It
 * shows an empty area where the map would be, and hands getMapAsync's callback, on the main
 * thread, a GoogleMap stand-in that keeps the camera and listeners but draws nothing.
 */
public class SupportMapFragment extends Fragment {

    private GoogleMapOptions options;
    private GoogleMap map;

    public static SupportMapFragment newInstance(GoogleMapOptions options) {
        SupportMapFragment fragment = new SupportMapFragment();
        fragment.options = options;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        if (map == null) {
            CameraPosition camera = options != null && options.getCamera() != null
                    ? options.getCamera() : CameraPosition.fromLatLngZoom(new LatLng(0, 0), 0f);
            map = new GoogleMap(camera);
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
