package com.fenterix.nms.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The password encoding shared by the client and the server: a password travels, and is stored,
 * as the Base64 text of its AES encryption under the key both sides hold. The encoding is
 * deterministic, so two encodings of one password compare equal.
 */
public class EncryptUtil
{
    /**
     * ECB under one fixed key gives the same text for the same password, which comparing encodings
     * needs; changing mode, key or charset makes stored passwords unreadable.
     */
    private static final String ALGORITHM = "AES/ECB/PKCS5Padding";

    /**
     * Must be the same bytes on client and server, and 16, 24 or 32 bytes long for AES.
     */
    private static final SecretKeySpec KEY = new SecretKeySpec(
        "UNmsPasswordKey1".getBytes(StandardCharsets.US_ASCII), "AES");

    /**
     * Returns null for null.
     */
    public static String encrypt(String password)
    {
        if (password == null)
        {
            return null;
        }
        try
        {
            // A new Cipher each call, as Cipher objects are not thread-safe.
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, KEY);
            // UTF-8 on both sides, so non-ASCII passwords come back unchanged.
            return Base64.getEncoder().encodeToString(cipher.doFinal(password.getBytes(StandardCharsets.UTF_8)));
        }
        catch (Exception e)
        {
            throw new IllegalStateException("Cannot encrypt the password", e);
        }
    }

    /**
     * Returns null for null. Text that is not an encoding from encrypt throws
     * IllegalArgumentException.
     */
    public static String decrypt(String encrypted)
    {
        if (encrypted == null)
        {
            return null;
        }
        try
        {
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, KEY);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted)), StandardCharsets.UTF_8);
        }
        catch (IllegalArgumentException e)
        {
            // Bad Base64 is already an IllegalArgumentException and passes through unwrapped.
            throw e;
        }
        catch (Exception e)
        {
            throw new IllegalArgumentException("Not an encrypted password", e);
        }
    }
}
