package de.melteza.mobile.crypto;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts a file with a shared secret, so whoever holds the secret can read it elsewhere. The
 * output is a 16-byte salt, a 12-byte IV, then the AES-256-GCM ciphertext with its 16-byte tag. The
 * key is PBKDF2WithHmacSHA256 over the secret and the salt, 100000 iterations.
 */
public final class FileEncryptor {

    private static final int SALT_LENGTH = 16;
    private static final int IV_LENGTH = 12;
    private static final int ITERATIONS = 100000;
    private static final int KEY_LENGTH_BITS = 256;
    private static final int TAG_LENGTH_BITS = 128;

    private FileEncryptor() {
    }

    /**
     * Overwrites the destination. Throws when the source can't be read, the destination can't be
     * written or the platform lacks the algorithms.
     */
    public static void encryptFile(String sourcePath, String destinationPath, String secret) throws IOException, GeneralSecurityException {
        SecureRandom random = new SecureRandom();
        byte[] salt = new byte[SALT_LENGTH];
        byte[] iv = new byte[IV_LENGTH];
        random.nextBytes(salt);
        random.nextBytes(iv);

        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, deriveKey(secret, salt), new GCMParameterSpec(TAG_LENGTH_BITS, iv));

        try (InputStream in = new FileInputStream(sourcePath);
             OutputStream fileOut = new FileOutputStream(destinationPath)) {
            fileOut.write(salt);
            fileOut.write(iv);
            // Closing the cipher stream writes the final block and the tag.
            try (OutputStream out = new CipherOutputStream(fileOut, cipher)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        }
    }

    private static SecretKeySpec deriveKey(String secret, byte[] salt) throws GeneralSecurityException {
        PBEKeySpec spec = new PBEKeySpec(secret.toCharArray(), salt, ITERATIONS, KEY_LENGTH_BITS);
        try {
            byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
            return new SecretKeySpec(key, "AES");
        } finally {
            spec.clearPassword();
        }
    }
}
