package com.calretra.thundernote.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Text form of the shared-playlist payload (.wstl file body and QR content): the JSON is
 * encrypted with DES/ECB/PKCS5Padding under a fixed app key and written as one line of Base64, so
 * it fits a text file and a QR code. Both directions throw on failure; the importers then fall
 * back to reading the text as plain JSON.
 */
public class EncryptDecryptStringWithDES {

    private static final String TRANSFORMATION = "DES/ECB/PKCS5Padding";
    /**
     * DES takes an 8-byte key; the parity bits of each byte are ignored.
     */
    private static final byte[] KEY = "Pl4yL1st".getBytes(StandardCharsets.US_ASCII);

    public String encrypt(String plainText) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "DES"));
        byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    /**
     * Text that is not a payload of this key (plain JSON, damaged or cut text) fails the Base64,
     * block-size or padding check and throws.
     */
    public String decrypt(String cipherText) throws Exception {
        byte[] encrypted = Base64.decode(cipherText.trim(), Base64.DEFAULT);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "DES"));
        return new String(cipher.doFinal(encrypted), StandardCharsets.UTF_8);
    }
}
