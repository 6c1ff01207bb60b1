package com.google.android.gms.maps;

/** Stand-in for Play services maps' UiSettings (not served here): holds the map's switches. */
public final class UiSettings {
    private boolean mapToolbarEnabled = true;

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }

    public boolean isMapToolbarEnabled() {
        return mapToolbarEnabled;
    }

    private final java.util.Map<String, Boolean> switches = new java.util.HashMap<>();

    public void setCompassEnabled(boolean enabled) {
        switches.put("compass", enabled);
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        switches.put("myLocationButton", enabled);
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        switches.put("scrollGestures", enabled);
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        switches.put("tiltGestures", enabled);
    }

    public void setIndoorLevelPickerEnabled(boolean enabled) {
        switches.put("indoorLevelPicker", enabled);
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        switches.put("rotateGestures", enabled);
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        switches.put("zoomGestures", enabled);
    }
}
