package com.google.android.gms.maps.model;

/** Stand-in for Play services maps' Marker (not served here): a marker placed from its options. */
public final class Marker {
    private final LatLng position;
    private final MarkerOptions options;

    public Marker(LatLng position, MarkerOptions options) {
        this.position = position;
        this.options = options;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return options.getTitle();
    }

    /** Takes the marker off the map: nothing is drawn here, so nothing to do. */
    public void remove() {
    }
}
