package de.melteza.mobile.crypto;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import de.melteza.mobile.modularlog.api.Flow;
import de.melteza.mobile.modularlog.api.facade.Log;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Encrypts values the app stores in plain preferences. AES-256-GCM with a key that is created once
 * in the Android Keystore and never leaves it. The stored text is Base64 (no wrap) of the 12-byte
 * IV followed by the ciphertext and its tag.
 */
public final class Crypto {

    private static final String KEY_STORE = "AndroidKeyStore";
    private static final String KEY_ALIAS = "preference_value_key";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int IV_LENGTH = 12;
    private static final int TAG_LENGTH_BITS = 128;

    private Crypto() {
    }

    /**
     * Returns "" when encryption fails, so plain text is never stored instead.
     */
    public static String encryptAndEncode(String value) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The keystore picks a fresh random IV for every call.
            cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey());
            byte[] iv = cipher.getIV();
            byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            byte[] stored = ByteBuffer.allocate(iv.length + encrypted.length).put(iv).put(encrypted).array();
            return Base64.encodeToString(stored, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            Log.error(Flow.ENCRYPTION, Crypto.class, "Failed to encrypt value.", e);
            return "";
        }
    }

    /**
     * An empty or absent value reads as "". A value that is not Base64, too short, or fails the
     * tag check (tampered, or written under another key) is logged and also reads as "".
     */
    public static String decodeAndDecrypt(String value) {
        if (value == null || value.isEmpty()) {
            return "";
        }
        try {
            byte[] stored = Base64.decode(value, Base64.NO_WRAP);
            if (stored.length <= IV_LENGTH) {
                throw new GeneralSecurityException("Encrypted value too short");
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, getOrCreateKey(), new GCMParameterSpec(TAG_LENGTH_BITS, stored, 0, IV_LENGTH));
            byte[] plain = cipher.doFinal(stored, IV_LENGTH, stored.length - IV_LENGTH);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            Log.error(Flow.ENCRYPTION, Crypto.class, "Failed to decrypt value.", e);
            return "";
        }
    }

    private static synchronized SecretKey getOrCreateKey() throws GeneralSecurityException {
        KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
        try {
            keyStore.load(null);
        } catch (IOException e) {
            throw new GeneralSecurityException(e);
        }
        if (keyStore.containsAlias(KEY_ALIAS)) {
            return (SecretKey) keyStore.getKey(KEY_ALIAS, null);
        }
        KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE);
        keyGenerator.init(new KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setKeySize(256)
                .build());
        return keyGenerator.generateKey();
    }
}
