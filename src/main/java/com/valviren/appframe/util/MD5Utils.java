/*
 * Hashes the UTF-8 bytes of a string with MD5 and renders the 16-byte digest as 32 lowercase hex
 * characters. A null input throws NullPointerException.
 */
package com.valviren.appframe.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 功能描述：MD5
 */
public class MD5Utils {

    /**
     * 32位小写MD5
     */
    public static String md5(String string) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(string.getBytes(StandardCharsets.UTF_8));
            StringBuilder result = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff turns the signed byte into 0–255, so negatives still print as
                // two digits: byte -1 becomes 255, written "ff".
                result.append(String.format("%02x", b & 0xff));
            }
            return result.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must support MD5, so the checked exception is rethrown unchecked
            // instead of being declared.
            throw new IllegalStateException(e);
        }
    }
}
