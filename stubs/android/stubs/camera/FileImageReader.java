// Stand-in for the device's camera (see FileCamera): an output stream of the camera, made by CameraX through the
// camera's ImageReaderProxyProvider. It holds up to maxImages images (frames or shots) that CameraX takes and closes.
package stubs.camera;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.view.Surface;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.ImageReaderProxy;

import java.util.ArrayDeque;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

class FileImageReader implements ImageReaderProxy {
    private static final Map<Surface, FileImageReader> READERS = new ConcurrentHashMap<>();

    private final int width, height, format, maxImages;
    private final Surface surface = new Surface();
    private final ArrayDeque<FileImage> queue = new ArrayDeque<>();
    private int acquired;
    private OnImageAvailableListener listener;
    private Executor executor;

    FileImageReader(int width, int height, int format, int maxImages, long usage) {
        this.width = width;
        this.height = height;
        this.format = format;
        this.maxImages = maxImages;
        READERS.put(surface, this);
    }

    /** The reader behind one of the camera's output surfaces, or null for a surface of someone else (a preview). */
    static FileImageReader of(DeferrableSurface surface) {
        try {
            return surface.getSurface().isDone() ? READERS.get(surface.getSurface().get()) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** Writes one image of what the camera sees, unless all the reader's images are taken (the frame is dropped). */
    void deliver(Bitmap image) {
        OnImageAvailableListener l;
        Executor e;
        synchronized (this) {
            if (listener == null || queue.size() + acquired >= maxImages) return;
            Bitmap scaled = Bitmap.createScaledBitmap(image, width, height, true);
            queue.add(format == ImageFormat.JPEG ? FileImage.jpeg(this, scaled) : FileImage.yuv(this, scaled));
            l = listener;
            e = executor;
        }
        e.execute(() -> l.onImageAvailable(this));
    }

    synchronized void closed(FileImage image) {
        acquired--;
    }

    @Override
    public synchronized ImageProxy acquireLatestImage() {
        while (queue.size() > 1) queue.poll();
        return acquireNextImage();
    }

    @Override
    public synchronized ImageProxy acquireNextImage() {
        FileImage image = queue.poll();
        if (image != null) acquired++;
        return image;
    }

    @Override
    public synchronized void close() {
        READERS.remove(surface);
        queue.clear();
        listener = null;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getImageFormat() {
        return format;
    }

    @Override
    public int getMaxImages() {
        return maxImages;
    }

    @Override
    public Surface getSurface() {
        return surface;
    }

    @Override
    public synchronized void setOnImageAvailableListener(OnImageAvailableListener listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public synchronized void clearOnImageAvailableListener() {
        listener = null;
    }
}
