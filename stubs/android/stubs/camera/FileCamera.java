// Stand-in for the device's camera (a camera can't be had on this host), plugged into CameraX the way a camera
// implementation is (the MetadataHolderService DEFAULT_CONFIG_PROVIDER meta-data in the manifest names DefaultProvider):
// one back camera that sees the image file named by the setting -Dcamera.image (nothing while it is unset). While use
// cases are attached it streams that image at about 10 frames a second to the analysis outputs, and each still capture
// request gets one JPEG of it. Frames and shots reach CameraX through the image readers this camera makes
// (FileImageReader), so ImageAnalysis, ImageCapture and Preview run as they are.
package stubs.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.util.Size;

import androidx.camera.core.CameraIdentifier;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraXConfig;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.UseCase;
import androidx.camera.core.concurrent.CameraCoordinator;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.CameraControlInternal;
import androidx.camera.core.impl.CameraDeviceSurfaceManager;
import androidx.camera.core.impl.CameraFactory;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.ConstantObservable;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.ForwardingCameraControl;
import androidx.camera.core.impl.ImageAnalysisConfig;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.MutableStateObservable;
import androidx.camera.core.impl.Observable;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.camera.core.impl.SurfaceStreamSpecQueryResult;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;
import androidx.camera.core.impl.utils.futures.Futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class FileCamera implements CameraInternal {
    static final String ID = "0";
    static final Size SIZE = new Size(640, 480);

    private final ScheduledExecutorService sensor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "camera");
        thread.setDaemon(true);
        return thread;
    });
    private final MutableStateObservable<State> state = MutableStateObservable.withInitialState(State.CLOSED);
    private final FileCameraInfo info = new FileCameraInfo();
    private final List<UseCase> attached = Collections.synchronizedList(new ArrayList<>());
    private final Set<UseCase> active = Collections.synchronizedSet(new HashSet<>());
    private ScheduledFuture<?> streaming;
    private String framePath;
    private long frameModified;
    private Bitmap frame;

    /** What the camera sees now: the image file named by -Dcamera.image, or null. */
    synchronized Bitmap frame() {
        String path = System.getProperty("camera.image");
        File file = path == null ? null : new File(path);
        if (file == null || !file.isFile()) return null;
        if (!path.equals(framePath) || file.lastModified() != frameModified) {
            frame = BitmapFactory.decodeFile(path);
            framePath = path;
            frameModified = file.lastModified();
        }
        return frame;
    }

    private void stream() {
        Bitmap image = frame();
        if (image == null) return;
        List<UseCase> useCases;
        synchronized (attached) {
            useCases = new ArrayList<>(attached);
        }
        for (UseCase useCase : useCases) {
            if (!active.contains(useCase)) continue;
            for (DeferrableSurface surface : useCase.getSessionConfig().getRepeatingCaptureConfig().getSurfaces()) {
                FileImageReader reader = FileImageReader.of(surface);
                if (reader != null) reader.deliver(image);
            }
        }
    }

    @Override
    public void open() {
        synchronized (this) {
            // Frames come from a timer rather than a capture session: 100 ms after each pass ends,
            // stream() reads the surfaces of each active use case's repeating request and writes
            // only to those a FileImageReader owns. Preview surfaces and the request's capture
            // options get nothing.
            if (streaming == null) streaming = sensor.scheduleWithFixedDelay(() -> {
                try {
                    stream();
                } catch (RuntimeException e) {
                    Log.e("camera", "frame lost", e);
                }
            }, 100, 100, TimeUnit.MILLISECONDS);
        }
        // The state jumps straight to OPEN here, and close() jumps straight to CLOSED, with none
        // of the OPENING or CLOSING steps that CameraX's Camera2 camera reports.
        state.setState(State.OPEN);
    }

    @Override
    public void close() {
        synchronized (this) {
            if (streaming != null) streaming.cancel(false);
            streaming = null;
        }
        state.setState(State.CLOSED);
    }

    @Override
    public ListenableFuture<Void> release() {
        close();
        return Futures.immediateFuture(null);
    }

    @Override
    public Observable<State> getCameraState() {
        return state;
    }

    @Override
    public void attachUseCases(Collection<UseCase> useCases) {
        for (UseCase useCase : useCases) {
            if (attached.contains(useCase)) continue;
            attached.add(useCase);
            useCase.onSessionStart();
            useCase.onCameraControlReady();
        }
        open();
    }

    @Override
    public void detachUseCases(Collection<UseCase> useCases) {
        for (UseCase useCase : useCases) {
            if (attached.remove(useCase)) useCase.onSessionStop();
            active.remove(useCase);
        }
        if (attached.isEmpty()) close();
    }

    @Override
    public CameraControlInternal getCameraControlInternal() {
        return control;
    }

    @Override
    public CameraInfoInternal getCameraInfoInternal() {
        return info;
    }

    @Override
    public void onUseCaseActive(UseCase useCase) {
        active.add(useCase);
    }

    @Override
    public void onUseCaseInactive(UseCase useCase) {
        active.remove(useCase);
    }

    /**
     * Empty here, while CameraX's Camera2 camera updates its capture session. A changed session
     * config still takes effect at the next frame, since stream() reads the config again each
     * time.
     */
    @Override
    public void onUseCaseUpdated(UseCase useCase) {
    }

    @Override
    public void onUseCaseReset(UseCase useCase) {
    }

    /** Still captures: each request's outputs get one shot of what the camera sees. */
    private final CameraControlInternal control = new ForwardingCameraControl(CameraControlInternal.DEFAULT_EMPTY_INSTANCE) {
        @Override
        public ListenableFuture<List<Void>> submitStillCaptureRequests(List<CaptureConfig> captureConfigs, int captureMode, int flashType) {
            Bitmap image = frame();
            if (image == null) {
                return Futures.immediateFailedFuture(new ImageCaptureException(ImageCapture.ERROR_CAPTURE_FAILED, "The camera sees nothing (camera.image)", null));
            }
            List<Void> done = new ArrayList<>();
            for (CaptureConfig config : captureConfigs) {
                for (CameraCaptureCallback callback : config.getCameraCaptureCallbacks()) callback.onCaptureStarted(config.getId());
                for (DeferrableSurface surface : config.getSurfaces()) {
                    FileImageReader reader = FileImageReader.of(surface);
                    if (reader != null) reader.deliver(image);
                }
                for (CameraCaptureCallback callback : config.getCameraCaptureCallbacks()) {
                    callback.onCaptureCompleted(config.getId(), CameraCaptureResult.EmptyCameraCaptureResult.create());
                }
                done.add(null);
            }
            return Futures.immediateFuture(done);
        }
    };

    /** The CameraX configuration of this camera, named in the manifest. */
    public static final class DefaultProvider implements CameraXConfig.Provider {
        @Override
        public CameraXConfig getCameraXConfig() {
            return new CameraXConfig.Builder()
                    .setCameraFactoryProvider((context, threadConfig, limiter, retryTimeout, config, calculator) -> new Factory())
                    .setDeviceSurfaceManagerProvider((context, cameraManager, ids) -> new SurfaceManager())
                    .setUseCaseConfigFactoryProvider(context -> (captureType, captureMode) -> defaults(captureType))
                    .build();
        }
    }

    /** Defaults for each use case: no session options to unpack; images come through this camera's readers. */
    static MutableOptionsBundle defaults(UseCaseConfigFactory.CaptureType captureType) {
        MutableOptionsBundle options = MutableOptionsBundle.create();
        options.insertOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, (resolution, config, builder) -> { });
        options.insertOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, (config, builder) -> { });
        if (captureType == UseCaseConfigFactory.CaptureType.IMAGE_ANALYSIS) options.insertOption(ImageAnalysisConfig.OPTION_IMAGE_READER_PROXY_PROVIDER, FileImageReader::new);
        if (captureType == UseCaseConfigFactory.CaptureType.IMAGE_CAPTURE) options.insertOption(ImageCaptureConfig.OPTION_IMAGE_READER_PROXY_PROVIDER, FileImageReader::new);
        return options;
    }

    static final class Factory implements CameraFactory, CameraCoordinator {
        private final FileCamera camera = new FileCamera();

        @Override
        public CameraInternal getCamera(String cameraId) {
            return camera;
        }

        @Override
        public Set<String> getAvailableCameraIds() {
            return Collections.singleton(ID);
        }

        @Override
        public CameraCoordinator getCameraCoordinator() {
            return this;
        }

        @Override
        public Object getCameraManager() {
            // Null here, where CameraX's Camera2 factory gives its camera manager.
            return null;
        }

        @Override
        public Observable<List<CameraIdentifier>> getCameraPresenceSource() {
            return ConstantObservable.withValue(Collections.singletonList(CameraIdentifier.create(ID)));
        }

        @Override
        public void onCameraIdsUpdated(List<String> cameraIds) {
        }

        @Override
        public List<List<CameraSelector>> getConcurrentCameraSelectors() {
            return Collections.emptyList();
        }

        @Override
        public List<CameraInfo> getActiveConcurrentCameraInfos() {
            return Collections.emptyList();
        }

        @Override
        public void setActiveConcurrentCameraInfos(List<CameraInfo> cameraInfos) {
        }

        @Override
        public String getPairedConcurrentCameraId(String cameraId) {
            return null;
        }

        @Override
        public int getCameraOperatingMode() {
            return CAMERA_OPERATING_MODE_SINGLE;
        }

        @Override
        public void setCameraOperatingMode(int cameraOperatingMode) {
        }

        @Override
        public void addListener(ConcurrentCameraModeListener listener) {
        }

        @Override
        public void removeListener(ConcurrentCameraModeListener listener) {
        }

        @Override
        public void shutdown() {
        }

        @Override
        public void onCamerasUpdated(List<String> cameraIds) {
        }
    }

    /** Every output stream of this camera has its one size. */
    static final class SurfaceManager implements CameraDeviceSurfaceManager {
        @Override
        public SurfaceConfig transformSurfaceConfig(int cameraMode, String cameraId, int imageFormat, Size size, androidx.camera.core.impl.StreamUseCase streamUseCase) {
            // Every stream is classed as VGA, whatever format size is asked for.
            return SurfaceConfig.create(SurfaceConfig.getConfigType(imageFormat), SurfaceConfig.ConfigSize.VGA);
        }

        @Override
        public SurfaceStreamSpecQueryResult getSuggestedStreamSpecs(int cameraMode, String cameraId, List<androidx.camera.core.impl.AttachedSurfaceInfo> existingSurfaces,
                Map<UseCaseConfig<?>, List<Size>> newUseCaseConfigsSupportedSizeMap, boolean isPreviewStabilizationOn, boolean hasVideoCapture,
                boolean isFeatureComboInvocation, boolean findMaxSupportedFrameRate) {
            Map<UseCaseConfig<?>, StreamSpec> specs = new HashMap<>();
            // Each use case gets SIZE, 640 by 480, even when that size is not in its list of
            // supported sizes. CameraX's own surface manager chooses among those sizes.
            for (UseCaseConfig<?> config : newUseCaseConfigsSupportedSizeMap.keySet()) specs.put(config, StreamSpec.builder(SIZE).build());
            return new SurfaceStreamSpecQueryResult(specs, new HashMap<>(), 30);
        }

        @Override
        public void onCamerasUpdated(List<String> cameraIds) {
        }
    }
}
