package com.fenterix.nms.securitydb;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Helpers of the security module.
 */
public class SMUtil {

    /**
     * The SHA-1 digest of a password as 40 lower-case hex digits: the form in which passwords
     * and password history are stored (USERS.PASSWORD, HISTORYPASSWORD). null gives null.
     */
    public static String getSHA(String password) {
        if (password == null) {
            return null;
        }
        try {
            // UTF-8 is fixed so the hash does not depend on the platform charset; changing it
            // would stop non-ASCII passwords matching stored hashes.
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(40);
            for (int i = 0; i < digest.length; i++) {
                // High nibble first, masked so negative bytes do not sign-extend; byte 0xA3 gives
                // "a3".
                sb.append(Character.forDigit((digest[i] >> 4) & 0xF, 16));
                sb.append(Character.forDigit(digest[i] & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-1, so this is not expected at run time.
            throw new IllegalStateException(e);
        }
    }
}
