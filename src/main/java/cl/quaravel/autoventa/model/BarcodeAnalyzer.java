/*
 * Reads camera frames through CameraX, runs ML Kit barcode detection on each one, and passes the
 * raw value of every barcode found to a callback. A shared atomic flag gates delivery. The first
 * frame with results clears the flag, and a timer sets it again after a delay, so one physical
 * code isn't reported over and over. Callers can also pause and resume delivery directly. Frames
 * keep being analysed while the flag is off, but their results are dropped.
 */
package cl.quaravel.autoventa.model;

import android.media.Image;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.camera.core.ExperimentalGetImage;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

public class BarcodeAnalyzer implements ImageAnalysis.Analyzer {

    protected BarCodeAnalyzerInterface barCodeActivity;
    protected BarcodeScanner scanner;
    /**
     * True while results may be delivered; it starts as true in the constructor.
     */
    protected AtomicBoolean scanning;
    /**
     * Pause after a detection, in milliseconds, as passed to Timer.schedule (1150 ms by default).
     */
    protected long BARCODE_DETECTED_DELAY = 1150;

    public BarcodeAnalyzer(BarCodeAnalyzerInterface barCodeActivity) {
        this.barCodeActivity = barCodeActivity;

        scanner = BarcodeScanning.getClient(
                new BarcodeScannerOptions.Builder()
                        // Only the formats needed
                        .setBarcodeFormats(
                                Barcode.FORMAT_QR_CODE,
                                Barcode.FORMAT_EAN_13,
                                Barcode.FORMAT_EAN_8
                        )
                        .build());

        scanning = new AtomicBoolean(true);
    }

    public void resumeScanning() {
        scanning.set(true);
    }

    /**
     * A detection timer that started before this call still sets the flag back to true when it
     * fires.
     */
    public void pauseScanning() {
        scanning.set(false);
    }

    /**
     * Declares scanning as true after a certain time. This allows
     * scanning to pause after an item has been detected
     */
    private void resumeScanningAfterDetection() {
        // Each detection creates its own Timer with a single one-shot task.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                scanning.set(true);
            }
        }, BARCODE_DETECTED_DELAY);
    }

    /**
     * Scans a camera frame for barcodes
     *
     * @param imageProxy Camera frame to analyze; it is closed once processing completes
     */
    @Override
    @ExperimentalGetImage
    public void analyze(ImageProxy imageProxy) {
        // Check if image from parameter is not null
        Image mediaImage = imageProxy.getImage();
        if (mediaImage != null) {
            // Image is Not Null, thus do analysis on image
            InputImage image =
                    InputImage.fromMediaImage(mediaImage, imageProxy.getImageInfo().getRotationDegrees());

            // Detection runs asynchronously. The frame is closed only in the completion listener,
            // so CameraX does not hand out the next frame until this one has finished.
            scanner.process(image)
                    .addOnSuccessListener(new OnSuccessListener<List<Barcode>>() {
                        // compareAndSet lets only one result claim the flag, even when several
                        // frames finish at once. Every barcode in that winning frame is forwarded,
                        // and the results of other frames are dropped until the timer resets the
                        // flag.
                        @Override
                        public void onSuccess(List<Barcode> barcodes) {
                            // Check if we have something to analyze
                            if (barcodes.size() > 0 && scanning.compareAndSet(true, false)) {
                                // The reset timer starts before the callbacks run, so the delay
                                // counts from the detection and not from the end of the callbacks.
                                resumeScanningAfterDetection();
                                for (Barcode scannedItem : barcodes) {
                                    barCodeActivity.processCodeData(scannedItem.getRawValue());
                                }
                            }
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            Log.e("processCodeData", e.getMessage());
                        }
                    }).addOnCompleteListener(new OnCompleteListener<List<Barcode>>() {
                @Override
                public void onComplete(@NonNull Task<List<Barcode>> task) {
                    // The completion listener fires after both success and failure, so each
                    // processed frame is closed in either case.
                    imageProxy.close();
                }
            });
        }
    }

}
