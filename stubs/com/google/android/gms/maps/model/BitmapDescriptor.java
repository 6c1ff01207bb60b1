package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/** Stand-in for Play services maps' BitmapDescriptor (not served here): a bitmap or a resource id. */
public final class BitmapDescriptor {
    final Bitmap bitmap;
    final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }
}
