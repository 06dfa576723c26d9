// Stand-in for ML Kit's InputImage (ML Kit's barcode model is native Android code that can't run on this host): holds the
// camera frame for the barcode scanner stand-in.
package com.google.mlkit.vision.common;

import android.media.Image;

public class InputImage {
    private final Image image;

    private InputImage(Image image) {
        this.image = image;
    }

    /** rotationDegrees is not used: the scanner stand-in also tries 1D codes rotated. */
    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        return new InputImage(image);
    }

    public Image getMediaImage() {
        return image;
    }
}
