// Stand-in for ML Kit's BarcodeScannerOptions (see BarcodeScanner): the formats to look for.
package com.google.mlkit.vision.barcode;

import java.util.ArrayList;
import java.util.List;

public class BarcodeScannerOptions {
    final List<Integer> formats;

    private BarcodeScannerOptions(List<Integer> formats) {
        this.formats = formats;
    }

    public static class Builder {
        private final List<Integer> formats = new ArrayList<>();

        public Builder setBarcodeFormats(int format, int... moreFormats) {
            // Adds to the formats from earlier calls, where ML Kit's builder replaces them.
            formats.add(format);
            for (int f : moreFormats) formats.add(f);
            return this;
        }

        public BarcodeScannerOptions build() {
            return new BarcodeScannerOptions(formats);
        }
    }
}
