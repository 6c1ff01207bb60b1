package com.google.android.gms.maps;

/** Stand-in for Play services maps' UiSettings (not served here): holds the toolbar switch. */
public final class UiSettings {
    private boolean mapToolbarEnabled = true;

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }

    public boolean isMapToolbarEnabled() {
        return mapToolbarEnabled;
    }
}
