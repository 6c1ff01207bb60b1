package app.shared.core.framework.common.util;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.GCMParameterSpec;

import au.gov.welsarix.elvinor.expressplus.libs.common.utils.EncryptionUtils;

/**
 * Encrypts and decrypts files with the app's AES key; an encrypted file starts with its IV.
 */
public class FileCrypto {
    private static final int IV_LENGTH = 12;
    private static FileCrypto instance;

    public static synchronized FileCrypto getInstance() {
        if (instance == null) {
            instance = new FileCrypto();
        }
        return instance;
    }

    public void encryptFile(String from, String to) throws IOException {
        byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            out.write(iv);
            try (OutputStream cipherOut = new CipherOutputStream(out, cipher(Cipher.ENCRYPT_MODE, iv))) {
                copy(in, cipherOut);
            }
        }
    }

    public void decryptFile(String from, String to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] iv = new byte[IV_LENGTH];
            if (in.read(iv) != IV_LENGTH) {
                throw new IOException("File too short: " + from);
            }
            try (InputStream cipherIn = new CipherInputStream(in, cipher(Cipher.DECRYPT_MODE, iv))) {
                copy(cipherIn, out);
            }
        }
    }

    private static Cipher cipher(int mode, byte[] iv) throws IOException {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(mode, EncryptionUtils.getInstance().getKey(), new GCMParameterSpec(128, iv));
            return cipher;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
    }
}
