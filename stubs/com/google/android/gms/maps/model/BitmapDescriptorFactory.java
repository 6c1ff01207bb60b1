package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/** Stand-in for Play services maps' BitmapDescriptorFactory (not served here). */
public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(image, 0);
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(null, resourceId);
    }
}
