// Stand-in for ML Kit's Barcode (see BarcodeScanner): a code read from an image and its format.
package com.google.mlkit.vision.barcode.common;

public class Barcode {
    public static final int FORMAT_EAN_13 = 32;
    public static final int FORMAT_EAN_8 = 64;
    public static final int FORMAT_QR_CODE = 256;

    private final String rawValue;

    public Barcode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String getRawValue() {
        return rawValue;
    }
}
