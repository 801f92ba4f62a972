/*
 * Static helpers for the bridge: an empty check, MD5 as hex text, AES under an MD5-derived key,
 * GZIP then Base64, and string reads and writes in one private SharedPreferences file. Md5 and
 * encrypt share the private md5 digest. Because encrypt uses the raw 16-byte digest as its key, a
 * key string of any length yields a 128-bit AES key.
 */
package com.pelmeza.globalclass;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * String, digest, cipher and storage helpers of the bridge.
 */
public class BridgeUtils {
    /**
     * Every getStrData and setStrData call uses this one file, so all keys share one namespace.
     * DeviceUtilTest reads k_vip_uuid back through it.
     */
    private static final String PREFS_NAME = "globalclass";

    public static boolean IsStringEmpty(String str) {
        return str == null || str.isEmpty();
    }

    /**
     * Lowercase 32-digit hex MD5 of the UTF-8 text; "" for null or "".
     */
    public static String Md5(String str) {
        if (IsStringEmpty(str)) {
            return "";
        }
        StringBuilder hex = new StringBuilder();
        // Each signed byte becomes two lowercase hex digits; for example (byte) 0xA5 prints "a5".
        // So 16 digest bytes give 32 characters, and "hello" gives
        // 5d41402abc4b2a76b9719d911017c592, as the test checks.
        for (byte b : md5(str)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /**
     * AES with the 16-byte MD5 digest of key, as Base64 text.
     */
    public static String encrypt(String data, String key) throws Exception {
        // ECB with PKCS5 padding maps equal plaintexts under one key to equal output. It pads to
        // 16-byte blocks, so a 5-byte input becomes 16 bytes and then 24 Base64 characters.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(md5(key), "AES"));
        byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    /**
     * GZIP of the UTF-8 text, as Base64 text.
     */
    public static String compressToBase64(String str) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The GZIP trailer is only written when the stream closes, so out is read after the try
        // block; read inside it, the bytes would be incomplete.
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(str.getBytes(StandardCharsets.UTF_8));
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static String getStrData(Context context, String key) {
        // A key that was never set returns "" rather than null.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void setStrData(Context context, String key, String value) {
        // apply() updates the in-memory map at once and writes to disk later, so a getStrData
        // right after this call already sees the value.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    private static byte[] md5(String str) {
        try {
            return MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
