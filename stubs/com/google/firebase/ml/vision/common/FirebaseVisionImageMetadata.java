// Stand-in for Firebase ML Kit vision's image metadata (not served here): a camera frame's size
// and format.
package com.google.firebase.ml.vision.common;

public class FirebaseVisionImageMetadata {

    final int width;
    final int height;
    final int format;

    private FirebaseVisionImageMetadata(int width, int height, int format) {
        this.width = width;
        this.height = height;
        this.format = format;
    }

    public static class Builder {
        private int width;
        private int height;
        private int format;

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setFormat(int format) {
            this.format = format;
            return this;
        }

        public FirebaseVisionImageMetadata build() {
            return new FirebaseVisionImageMetadata(width, height, format);
        }
    }
}
