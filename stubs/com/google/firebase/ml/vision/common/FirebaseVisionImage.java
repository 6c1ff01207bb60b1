// Stand-in for Firebase ML Kit vision's image (not served here): a camera frame (NV21 or another
// YUV format whose first width x height bytes are the luminance plane), copied as the detector
// reads it while the camera refills its buffer.
package com.google.firebase.ml.vision.common;

public class FirebaseVisionImage {

    public final byte[] data;
    public final int width;
    public final int height;

    private FirebaseVisionImage(byte[] data, int width, int height) {
        this.data = data;
        this.width = width;
        this.height = height;
    }

    public static FirebaseVisionImage fromByteArray(byte[] data, FirebaseVisionImageMetadata metadata) {
        return new FirebaseVisionImage(data.clone(), metadata.width, metadata.height);
    }
}
