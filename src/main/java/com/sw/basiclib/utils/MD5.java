/*
 * Returns the MD5 of the text's UTF-8 bytes as 32 lowercase hex digits.
 */
package com.sw.basiclib.utils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    /** 32位小写MD5 */
    public static String getMd5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // The %032x format restores leading zeros that BigInteger drops, so a digest starting
            // with byte 0x0a still prints as "0a…".
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
