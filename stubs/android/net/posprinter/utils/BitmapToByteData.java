// Stand-in for the receipt printer SDK (net.posprinter): turns a bitmap into 1-bit raster rows for ESC/POS.
package net.posprinter.utils;

import android.graphics.Bitmap;

public class BitmapToByteData {

    public enum BmpType { Threshold }

    public enum AlignType { Left, Center, Right }

    /**
     * Packs the bitmap, scaled down (nearest pixel) to at most pageWidth dots, into rows of pageWidth dots,
     * 8 dots per byte, most significant bit first, 1 = black; the image sits left, centred or right in the row.
     */
    static byte[] toRaster(Bitmap bmp, BmpType type, AlignType align, int pageWidth) {
        int sw = bmp.getWidth(), sh = bmp.getHeight();
        int w = Math.min(sw, pageWidth), h = Math.max(1, sh * w / Math.max(1, sw));
        int[] px = new int[sw * sh];
        bmp.getPixels(px, 0, sw, 0, 0, sw, sh);
        int left = align == AlignType.Center ? (pageWidth - w) / 2 : align == AlignType.Right ? pageWidth - w : 0;
        int rowBytes = (pageWidth + 7) / 8;
        byte[] out = new byte[rowBytes * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = px[(y * sh / h) * sw + x * sw / w];
                int lum = (299 * ((c >> 16) & 0xff) + 587 * ((c >> 8) & 0xff) + 114 * (c & 0xff)) / 1000;
                if ((c >>> 24) >= 128 && lum < 128) {
                    int dot = left + x;
                    out[y * rowBytes + dot / 8] |= (byte) (0x80 >> (dot % 8));
                }
            }
        }
        return out;
    }
}
