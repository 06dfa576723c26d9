/*
 * Converts strings to byte arrays in a chosen character encoding and joins byte arrays. When an
 * encoding name is not supported, the string methods print the stack trace and return null instead
 * of throwing.
 */
package cl.quaravel.autoventa.view.custom;

import java.io.UnsupportedEncodingException;

/**
 * Classic helpers when working with strings
 *
 */
public class StrUtils {

    /**
     * Swaps the five uppercase accented vowels for plain ones, then encodes in Cp858. Lowercase
     * accented letters pass through unchanged, and a null str throws NullPointerException.
     */
    public static byte[] strTobytes(String str) {
        byte[] b = null;
        try {
            str = str.replace("Á", "A");
            str = str.replace("É", "E");
            str = str.replace("Í", "I");
            str = str.replace("Ó", "O");
            str = str.replace("Ú", "U");
            b = str.getBytes("Cp858");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return b;
    }

    /**
     * Returns the concatenation of two byte arrays.
     */
    public static byte[] byteMerger(byte[] byteArray1, byte[] byteArray2) {
        byte[] byteArray3 = new byte[byteArray1.length + byteArray2.length];
        System.arraycopy(byteArray1, 0, byteArray3, 0, byteArray1.length);
        System.arraycopy(byteArray2, 0, byteArray3, byteArray1.length, byteArray2.length);
        return byteArray3;
    }

    /**
     * Encodes to UTF-8 and decodes straight back, then encodes the result with encodeType. Returns
     * null if either encoding name is unsupported.
     */
    public static byte[] strTobytes(String string, String encodeType) {
        byte[] b;
        try {
            byte[] utf8Bytes = null;
            utf8Bytes = string.getBytes("utf-8");
            String strNew = new String(utf8Bytes, "utf-8");
            b = strNew.getBytes(encodeType);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            b = null;
        }
        return b;
    }
}
