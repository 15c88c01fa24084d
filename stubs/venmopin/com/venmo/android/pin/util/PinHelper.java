/*
 * Stand-in for the Venmo PIN library, written from the app's calls: no registry here serves it.
 * Keeps the default PIN in the app's SharedPreferences, as a salted SHA-256 hash.
 */
package com.venmo.android.pin.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public class PinHelper {
    private static final String PREFS = "com.venmo.android.pin";
    private static final String KEY_HASH = "default_pin_hash";
    private static final String KEY_SALT = "default_pin_salt";

    private PinHelper() {
    }

    public static boolean hasDefaultPinSaved(Context context) {
        return prefs(context).contains(KEY_HASH);
    }

    public static void saveDefaultPin(Context context, String pin) {
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        String saltText = Base64.encodeToString(salt, Base64.NO_WRAP);
        prefs(context).edit()
                .putString(KEY_SALT, saltText)
                .putString(KEY_HASH, hash(saltText, pin))
                .apply();
    }

    public static boolean doesMatchDefaultPin(Context context, String pin) {
        SharedPreferences prefs = prefs(context);
        String saved = prefs.getString(KEY_HASH, null);
        String salt = prefs.getString(KEY_SALT, null);
        return saved != null && salt != null && MessageDigest.isEqual(
                saved.getBytes(StandardCharsets.UTF_8), hash(salt, pin).getBytes(StandardCharsets.UTF_8));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String hash(String salt, String pin) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(salt.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(digest.digest(pin.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
