package com.google.android.gms.maps.model;

/** Stand-in for Play services maps' VisibleRegion (not served here): the box the camera shows. */
public final class VisibleRegion {
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
