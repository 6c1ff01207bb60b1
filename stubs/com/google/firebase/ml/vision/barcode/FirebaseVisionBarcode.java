// Stand-in for Firebase ML Kit vision's barcode (not served here): the format constant and the
// decoded value the upload barcode scanner reads.
package com.google.firebase.ml.vision.barcode;

public class FirebaseVisionBarcode {

    public static final int FORMAT_CODE_128 = 1;

    private final String rawValue;

    FirebaseVisionBarcode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String getRawValue() {
        return rawValue;
    }
}
