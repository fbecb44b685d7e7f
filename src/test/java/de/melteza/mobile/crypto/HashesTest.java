package de.melteza.mobile.crypto;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class HashesTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String file(String content) throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file.getAbsolutePath();
    }

    @Test
    public void md5AndSha256GiveTheKnownDigests() throws Exception {
        String abc = file("abc");
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Hashes.calculateMD5OfString("abc"));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Hashes.calculateMD5(abc));
        assertEquals("900150983cd24fb0d6963f7d28e17f72",
                Hashes.calculateMD5(new ByteArrayInputStream("abc".getBytes(StandardCharsets.UTF_8))));
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", Hashes.calculateSHA256(abc));
        // The old variant drops leading zeros: d4 1d 8c d9 8f 00 b2 04 ... gives "...8f0b24...".
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", Hashes.calculateMD5OfString(""));
        assertEquals("d41d8cd98f0b24e980998ecf8427e", Hashes.calculateMd5OfStringOld(""));
        assertEquals("no file, no hash", "", Hashes.calculateMD5(folder.getRoot().getAbsolutePath() + "/missing"));
        assertEquals("", Hashes.calculateSHA256(folder.getRoot().getAbsolutePath() + "/missing"));
    }

    @Test
    public void murmur3GivesTheFirstHalfOfTheKnownX64Hash() throws Exception {
        assertEquals("CBD8A7B341BD9B02", Hashes.calculateMurmur3(file("hello")));
        // 43 bytes: two full blocks and an 11-byte tail that feeds both k1 and k2.
        assertEquals("E34BBC7BBC071B6C", Hashes.calculateMurmur3(file("The quick brown fox jumps over the lazy dog")));
        assertEquals("0000000000000000", Hashes.calculateMurmur3(file("")));
        assertEquals("", Hashes.calculateMurmur3(folder.getRoot().getAbsolutePath()));
    }
}
