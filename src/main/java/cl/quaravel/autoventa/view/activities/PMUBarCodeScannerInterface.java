package cl.quaravel.autoventa.view.activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.db.DBWrapper;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.ProductMeasurementUnitRepository;
import cl.quaravel.autoventa.db.dao.ProductMeasurementUnit;
import cl.quaravel.autoventa.model.BarCodeAnalyzerInterface;
import cl.quaravel.autoventa.model.BarcodeAnalyzer;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Base of the screens that read product barcodes with the camera: shows the camera preview, analyses its frames with
 * a BarcodeAnalyzer and turns each code read into the product measurement unit that carries it.
 */
public abstract class PMUBarCodeScannerInterface extends AppCompatActivity implements BarCodeAnalyzerInterface {

    private static final int CAMERA_PERMISSION = 4200;

    protected DaoSession ds;

    protected boolean scanning = true;

    private PreviewView previewView;

    private final ExecutorService analysisExecutor = Executors.newSingleThreadExecutor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ds = DBWrapper.getDaoSession(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        analysisExecutor.shutdown();
    }

    /**
     * Binds the camera's preview and frame analysis to this screen's lifecycle, asking for the camera permission first.
     */
    protected void startCamera(PreviewView previewView) {
        this.previewView = previewView;

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION);
            return;
        }

        ListenableFuture<ProcessCameraProvider> providerFuture = ProcessCameraProvider.getInstance(this);
        providerFuture.addListener(() -> {
            try {
                ProcessCameraProvider provider = providerFuture.get();

                Preview preview = new Preview.Builder().build();
                preview.setSurfaceProvider(previewView.getSurfaceProvider());

                ImageAnalysis imageAnalysis = new ImageAnalysis.Builder()
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                        .build();
                imageAnalysis.setAnalyzer(analysisExecutor, new BarcodeAnalyzer(this));

                provider.unbindAll();
                provider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageAnalysis);
            } catch (Exception e) {
                Log.e("camera", "No pudo iniciarse la cámara", e);
            }
        }, ContextCompat.getMainExecutor(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera(previewView);
        }
    }

    /**
     * While paused, codes read are dropped; the analyzer itself waits a moment after each code it reads.
     */
    protected void pauseScanning() {
        scanning = false;
    }

    protected void resumeScanning() {
        scanning = true;
    }

    @Override
    public void processCodeData(String barCode) {
        getPmu(barCode);
    }

    /**
     * Looks up the product measurement unit by its barcode; onPMUDetected gets null when no unit has it.
     */
    protected void getPmu(String code) {
        if (!scanning) {
            return;
        }

        MediaPlayer player = MediaPlayer.create(getApplicationContext(), R.raw.beep);
        if (player != null) {
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }

        onPMUDetected(ProductMeasurementUnitRepository.getByBarCode(ds, code));
    }

    protected void onPMUDetected(ProductMeasurementUnit pmu) {
    }
}
