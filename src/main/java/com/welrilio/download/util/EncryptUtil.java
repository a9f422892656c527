/*
 * Hashes a string into the usual 32-character lowercase MD5 hex form.
 */
package com.welrilio.download.util;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryptUtil {

    /**
     * The MD5 of the string's UTF-8 bytes as 32 lowercase hex digits.
     */
    public static String md5(String string) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(string.getBytes(StandardCharsets.UTF_8));
            // Signum 1 keeps the digest positive, and %032x restores the leading zeros BigInteger
            // drops, so a digest starting with byte 0x0a still prints "0a".
            return String.format("%032x", new BigInteger(1, hash));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
