// Stand-in for the device's camera (see FileCamera): what CameraX asks about it. A back camera with no flash, zoom or
// exposure control, whose sensor is upright and gives SIZE images in the formats CameraX uses.
package stubs.camera;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.util.Range;
import android.util.Size;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraState;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.ExposureState;
import androidx.camera.core.TorchState;
import androidx.camera.core.ZoomState;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.EncoderProfilesProvider;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.Timebase;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

class FileCameraInfo implements CameraInfoInternal {
    @Override public String getCameraId() { return FileCamera.ID; }
    @Override public int getLensFacing() { return CameraSelector.LENS_FACING_BACK; }
    @Override public int getSensorRotationDegrees() { return 0; }
    /**
     * Always 0, whatever relativeRotation is, so images are never turned. A real camera combines
     * its sensor orientation with the given rotation.
     */
    @Override public int getSensorRotationDegrees(int relativeRotation) { return 0; }
    @Override public boolean hasFlashUnit() { return false; }
    @Override public LiveData<Integer> getTorchState() { return new MutableLiveData<>(TorchState.OFF); }
    @Override public LiveData<ZoomState> getZoomState() { return new MutableLiveData<>(); }
    /**
     * Null here, though CameraX gives a non-null ExposureState, so a caller that reads exposure
     * compensation from it fails.
     */
    @Override public ExposureState getExposureState() { return null; }
    /**
     * A new LiveData fixed at OPEN on each call, which does not follow FileCamera's own open and
     * closed state.
     */
    @Override public LiveData<CameraState> getCameraState() { return new MutableLiveData<>(CameraState.create(CameraState.Type.OPEN)); }
    @Override public String getImplementationType() { return "stubs.camera"; }
    @Override public Object getCameraCharacteristics() { return null; }
    @Override public Object getPhysicalCameraCharacteristics(String physicalCameraId) { return null; }
    @Override public void addSessionCaptureCallback(Executor executor, CameraCaptureCallback callback) { }
    @Override public void removeSessionCaptureCallback(CameraCaptureCallback callback) { }
    @Override public Quirks getCameraQuirks() { return new Quirks(Collections.emptyList()); }
    @Override public EncoderProfilesProvider getEncoderProfilesProvider() { return EncoderProfilesProvider.EMPTY; }
    @Override public Timebase getTimebase() { return Timebase.UPTIME; }
    @Override public Set<Integer> getSupportedOutputFormats() { return new HashSet<>(Arrays.asList(ImageFormat.PRIVATE, ImageFormat.YUV_420_888, ImageFormat.JPEG)); }
    @Override public List<Size> getSupportedResolutions(int format) { return Collections.singletonList(FileCamera.SIZE); }
    @Override public List<Size> getSupportedHighResolutions(int format) { return Collections.emptyList(); }
    @Override public Set<DynamicRange> getSupportedDynamicRanges() { return Collections.singleton(DynamicRange.SDR); }
    @Override public boolean isHighSpeedSupported() { return false; }
    @Override public Set<Range<Integer>> getSupportedHighSpeedFrameRateRanges() { return Collections.emptySet(); }
    @Override public Set<Range<Integer>> getSupportedHighSpeedFrameRateRangesFor(Size size) { return Collections.emptySet(); }
    @Override public List<Size> getSupportedHighSpeedResolutions() { return Collections.emptyList(); }
    @Override public List<Size> getSupportedHighSpeedResolutionsFor(Range<Integer> fpsRange) { return Collections.emptyList(); }
    @Override public Rect getSensorRect() { return new Rect(0, 0, FileCamera.SIZE.getWidth(), FileCamera.SIZE.getHeight()); }
    @Override public boolean isPreviewStabilizationSupported() { return false; }
    @Override public boolean isVideoStabilizationSupported() { return false; }
}
