// Stand-in for the device's camera (see FileCamera): one image of what the camera sees, as CameraX gets it from the
// camera: YUV_420_888 planes for frames, one plane of JPEG bytes for shots; getImage() gives the same as a media Image.
package stubs.camera;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.Image;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.ImmutableImageInfo;
import androidx.camera.core.impl.TagBundle;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

class FileImage implements ImageProxy {
    private final FileImageReader reader;
    private final int format, width, height;
    private final ImageInfo info;
    private final FilePlane[] planes;
    private Rect crop;
    private boolean closed;

    private FileImage(FileImageReader reader, int format, int width, int height, FilePlane... planes) {
        this.reader = reader;
        this.format = format;
        this.width = width;
        this.height = height;
        this.planes = planes;
        this.crop = new Rect(0, 0, width, height);
        // Rotation 0 and an identity sensor matrix. The timestamp is the moment this object is
        // built, not a sensor exposure time.
        this.info = ImmutableImageInfo.create(TagBundle.emptyBundle(), System.nanoTime(), 0, new Matrix(), 0);
    }

    /** A frame: luma and half-size chroma planes (BT.601) of the bitmap. */
    static FileImage yuv(FileImageReader reader, Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] argb = new int[w * h];
        bitmap.getPixels(argb, 0, w, 0, 0, w, h);
        byte[] y = new byte[w * h], u = new byte[(w / 2) * (h / 2)], v = new byte[u.length];
        for (int row = 0; row < h; row++) {
            for (int col = 0; col < w; col++) {
                int c = argb[row * w + col], r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
                y[row * w + col] = (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                if (row % 2 == 0 && col % 2 == 0 && row / 2 < h / 2 && col / 2 < w / 2) {
                    int i = (row / 2) * (w / 2) + col / 2;
                    u[i] = (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                    v[i] = (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                }
            }
        }
        // U and V are separate planes with pixel stride 1. On many devices the chroma bytes of a
        // YUV_420_888 image are interleaved, with pixel stride 2.
        return new FileImage(reader, ImageFormat.YUV_420_888, w, h, new FilePlane(y, w, 1), new FilePlane(u, w / 2, 1), new FilePlane(v, w / 2, 1));
    }

    /** A shot: the bitmap as a JPEG. */
    static FileImage jpeg(FileImageReader reader, Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        return new FileImage(reader, ImageFormat.JPEG, bitmap.getWidth(), bitmap.getHeight(), new FilePlane(out.toByteArray(), 0, 0));
    }

    @Override
    public synchronized void close() {
        if (closed) return;
        closed = true;
        reader.closed(this);
    }

    @Override
    public Rect getCropRect() {
        return crop;
    }

    @Override
    public void setCropRect(Rect rect) {
        crop = rect == null ? new Rect(0, 0, width, height) : rect;
    }

    @Override
    public int getFormat() {
        return format;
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
    public PlaneProxy[] getPlanes() {
        return planes;
    }

    @Override
    public ImageInfo getImageInfo() {
        return info;
    }

    @Override
    public Image getImage() {
        return media;
    }

    private final Image media = new Image() {
        @Override
        public int getFormat() {
            return format;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public long getTimestamp() {
            return info.getTimestamp();
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            return planes;
        }

        @Override
        public void close() {
            FileImage.this.close();
        }
    };

    static final class FilePlane extends Image.Plane implements ImageProxy.PlaneProxy {
        private final ByteBuffer buffer;
        private final int rowStride, pixelStride;

        FilePlane(byte[] bytes, int rowStride, int pixelStride) {
            this.buffer = ByteBuffer.wrap(bytes);
            this.rowStride = rowStride;
            this.pixelStride = pixelStride;
        }

        @Override
        public int getRowStride() {
            return rowStride;
        }

        @Override
        public int getPixelStride() {
            return pixelStride;
        }

        @Override
        public ByteBuffer getBuffer() {
            return buffer;
        }
    }
}
