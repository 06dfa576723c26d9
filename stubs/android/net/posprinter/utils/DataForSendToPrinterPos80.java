// Stand-in for the receipt printer SDK (net.posprinter): ESC/POS command builders for an 80 mm printer.
package net.posprinter.utils;

import android.graphics.Bitmap;

public class DataForSendToPrinterPos80 {

    /** ESC @ */
    public static byte[] initializePrinter() {
        return new byte[]{0x1B, 0x40};
    }

    /** LF */
    public static byte[] printAndFeedLine() {
        return new byte[]{0x0A};
    }

    /** ESC a n: 0 left, 1 centre, 2 right */
    public static byte[] selectAlignment(int n) {
        return new byte[]{0x1B, 0x61, (byte) n};
    }

    /** GS ! n: width multiplier in the high nibble, height in the low one */
    public static byte[] selectCharacterSize(int n) {
        return new byte[]{0x1D, 0x21, (byte) n};
    }

    /** GS V m n: cut mode m (65/66: feed n lines, then cut) */
    public static byte[] selectCutPagerModerAndCutPager(int m, int n) {
        return new byte[]{0x1D, 0x56, (byte) m, (byte) n};
    }

    /** GS a n: enable/disable automatic status back */
    public static byte[] openOrCloseAutoReturnPrintState(int n) {
        return new byte[]{0x1D, 0x61, (byte) n};
    }

    /** GS v 0 m xL xH yL yH d1...dk: print a raster bit image pageWidth dots wide */
    public static byte[] printRasterBmp(int m, Bitmap bmp, BitmapToByteData.BmpType type,
                                        BitmapToByteData.AlignType align, int pageWidth) {
        byte[] data = BitmapToByteData.toRaster(bmp, type, align, pageWidth);
        int x = (pageWidth + 7) / 8, y = data.length / x;
        byte[] out = new byte[8 + data.length];
        byte[] head = {0x1D, 0x76, 0x30, (byte) m, (byte) x, (byte) (x >> 8), (byte) y, (byte) (y >> 8)};
        System.arraycopy(head, 0, out, 0, 8);
        System.arraycopy(data, 0, out, 8, data.length);
        return out;
    }
}
