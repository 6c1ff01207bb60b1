package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for android-maps-utils' ClusterItem. maps-utils is served, but it is built on Play
 * services maps, which is not (see stubs/com/google/android/gms/maps); the app's clustering calls
 * use these stand-ins, which keep the items and draw nothing.
 */
public interface ClusterItem {
    LatLng getPosition();
}
