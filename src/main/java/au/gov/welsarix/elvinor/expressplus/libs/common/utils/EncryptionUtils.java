package au.gov.welsarix.elvinor.expressplus.libs.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import au.gov.welsarix.elvinor.common.context.DHSApplication;

/**
 * AES-GCM encryption of stored values. The key is made once per install and kept in a private
 * preferences file; each value carries its own random IV in front of the cipher text.
 */
public class EncryptionUtils {
    private static final String KEY_FILE = "keys";
    private static final String KEY_NAME = "aes";
    private static final int IV_LENGTH = 12;

    private static EncryptionUtils instance;

    private final SecretKey key;

    private EncryptionUtils(Context context) {
        key = loadOrCreateKey(context);
    }

    public static synchronized EncryptionUtils getInstance() {
        if (instance == null) {
            instance = new EncryptionUtils(DHSApplication.getInstance());
        }
        return instance;
    }

    public SecretKey getKey() {
        return key;
    }

    /**
     * @return the Base64 text of IV and cipher text, or null for a null value.
     */
    public String encrypt(String value) {
        if (value == null) {
            return null;
        }
        try {
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
            byte[] encrypted = cipher.doFinal(value.getBytes("UTF-8"));
            byte[] out = ByteBuffer.allocate(iv.length + encrypted.length).put(iv).put(encrypted).array();
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("Failed to encrypt", e);
        }
    }

    /**
     * @param value the bytes of the Base64 text made by encrypt.
     */
    public byte[] decrypt(byte[] value) {
        try {
            byte[] in = Base64.decode(value, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, in, 0, IV_LENGTH));
            return cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Failed to decrypt", e);
        }
    }

    private static SecretKey loadOrCreateKey(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(KEY_FILE, Context.MODE_PRIVATE);
        String stored = prefs.getString(KEY_NAME, null);
        if (stored != null) {
            return new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES");
        }
        try {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(256);
            SecretKey created = generator.generateKey();
            prefs.edit().putString(KEY_NAME, Base64.encodeToString(created.getEncoded(), Base64.NO_WRAP)).commit();
            return created;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Failed to create key", e);
        }
    }
}
