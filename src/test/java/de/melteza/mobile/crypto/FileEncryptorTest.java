package de.melteza.mobile.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import javax.crypto.AEADBadTagException;
import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class FileEncryptorTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Reads the documented format: salt(16) | iv(12) | AES-GCM ciphertext and tag. */
    private static byte[] decrypt(byte[] file, String secret) throws Exception {
        byte[] salt = Arrays.copyOfRange(file, 0, 16);
        byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
                .generateSecret(new PBEKeySpec(secret.toCharArray(), salt, 100000, 256)).getEncoded();
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, file, 16, 12));
        return cipher.doFinal(file, 28, file.length - 28);
    }

    @Test
    public void encryptedLogDecryptsOnlyWithTheSecret() throws Exception {
        byte[] log = new byte[20000];
        Arrays.fill(log, (byte) 'x');
        System.arraycopy("log line".getBytes(StandardCharsets.UTF_8), 0, log, 0, 8);
        File source = folder.newFile("log.txt");
        File destination = new File(folder.getRoot(), "log.enc");
        Files.write(source.toPath(), log);

        FileEncryptor.encryptFile(source.getAbsolutePath(), destination.getAbsolutePath(), "secret");
        byte[] encrypted = Files.readAllBytes(destination.toPath());

        assertEquals(16 + 12 + log.length + 16, encrypted.length);
        assertArrayEquals(log, decrypt(encrypted, "secret"));
        assertThrows(AEADBadTagException.class, () -> decrypt(encrypted, "other"));
        assertThrows(IOException.class, () -> FileEncryptor.encryptFile(
                new File(folder.getRoot(), "missing").getAbsolutePath(), destination.getAbsolutePath(), "secret"));
    }
}
