package com.google.android.gms.maps;

import com.google.android.gms.maps.model.VisibleRegion;

/** Stand-in for Play services maps' Projection (not served here). */
public final class Projection {
    private final VisibleRegion visibleRegion;

    Projection(VisibleRegion visibleRegion) {
        this.visibleRegion = visibleRegion;
    }

    public VisibleRegion getVisibleRegion() {
        return visibleRegion;
    }
}
