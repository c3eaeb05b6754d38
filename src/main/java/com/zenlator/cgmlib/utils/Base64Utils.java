/*
 * Byte-array helpers: joining, slicing, Base64 without line breaks, and lower-case hex text.
 */
package com.zenlator.cgmlib.utils;

import android.util.Base64;

import java.util.Arrays;

public class Base64Utils {

    public static byte[] concat(byte[] first, byte[] second) {
        byte[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    /**
     * Copies length bytes starting at start. Any part past the end of data is padded with zeros,
     * and a negative length throws.
     */
    public static byte[] subByte(byte[] data, int start, int length) {
        return Arrays.copyOfRange(data, start, start + length);
    }

    public static String encodeBase64(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decodeBase64(String data) {
        return Base64.decode(data, Base64.NO_WRAP);
    }

    /**
     * Lower-case hex, two digits a byte, no separators.
     */
    public static String byte2HexStr(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            // b & 0xFF gives a value from 0 to 255, so -1 prints as ff and 10 as 0a.
            sb.append(String.format("%02x", b & 0xFF));
        }
        return sb.toString();
    }
}
