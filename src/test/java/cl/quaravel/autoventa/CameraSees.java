/*
 * Sets or clears the camera.image system property for tests. code renders the text as a barcode of
 * the given format into a temporary PNG and points the property at that file; nothing removes the
 * property. The property stays as it is until the next call, so a test that sets it clears it
 * afterwards.
 */
package cl.quaravel.autoventa;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** What the camera stand-in sees (-Dcamera.image): an image of a code, made with ZXing, or nothing. */
final class CameraSees {
    private CameraSees() {
    }

    static void code(BarcodeFormat format, String text) throws Exception {
        // 640 by 480 is the requested size. The matrix's own width and height are used below,
        // because ZXing can return a different size than the one asked for.
        BitMatrix m = new MultiFormatWriter().encode(text, format, 640, 480);
        BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < m.getHeight(); y++) {
            // Set modules become black (0) and all other pixels white.
            for (int x = 0; x < m.getWidth(); x++) image.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        }
        File file = File.createTempFile("code", ".png");
        // The file is removed when the JVM exits, not after each test.
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        System.setProperty("camera.image", file.getPath());
    }

    static void nothing() {
        System.clearProperty("camera.image");
    }
}
