// Stand-in for ML Kit's barcode scanner (ML Kit's barcode model is native Android code that can't run on this host):
// reads the codes of the asked formats from the luminance (Y) plane of a camera frame with ZXing core, in the
// background, and hands them to the task's listeners.
package com.google.mlkit.vision.barcode;

import android.media.Image;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class BarcodeScanner {
    private static final Executor DETECTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "barcode-scanner");
        thread.setDaemon(true);
        return thread;
    });

    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);

    BarcodeScanner(BarcodeScannerOptions options) {
        List<BarcodeFormat> formats = new ArrayList<>();
        for (int f : options.formats) {
            // Only these three formats are mapped, and any other requested format is dropped,
            // where ML Kit supports many more.
            if (f == Barcode.FORMAT_QR_CODE) formats.add(BarcodeFormat.QR_CODE);
            if (f == Barcode.FORMAT_EAN_13) formats.add(BarcodeFormat.EAN_13);
            if (f == Barcode.FORMAT_EAN_8) formats.add(BarcodeFormat.EAN_8);
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    }

    public Task<List<Barcode>> process(InputImage image) {
        return Tasks.call(DETECTOR, () -> detect(image.getMediaImage()));
    }

    private List<Barcode> detect(Image image) {
        Image.Plane y = image.getPlanes()[0];
        int w = image.getWidth(), h = image.getHeight();
        ByteBuffer buffer = y.getBuffer();
        byte[] luminance = new byte[w * h];
        for (int row = 0; row < h; row++) {
            for (int col = 0; col < w; col++) {
                luminance[row * w + col] = buffer.get(row * y.getRowStride() + col * y.getPixelStride());
            }
        }
        MultiFormatReader reader = new MultiFormatReader();
        try {
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(luminance, w, h, 0, 0, w, h, false)));
            // At most one code per frame, where ML Kit returns every code it finds.
            return Collections.singletonList(new Barcode(reader.decode(bitmap, hints).getText()));
        } catch (NotFoundException e) {
            return Collections.emptyList();
        }
    }
}
