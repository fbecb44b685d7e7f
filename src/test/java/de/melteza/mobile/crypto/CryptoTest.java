package de.melteza.mobile.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.util.Base64;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CryptoTest {

    @Before
    public void setUp() {
        FakeAndroidKeyStore.install();
    }

    @Test
    public void encryptedValueRoundTripsAndHidesThePlainText() {
        String plain = "Office WLAN pässword";
        String stored = Crypto.encryptAndEncode(plain);

        assertFalse(stored.contains("WLAN"));
        assertNotEquals("a fresh IV per call", stored, Crypto.encryptAndEncode(plain));
        assertEquals(plain, Crypto.decodeAndDecrypt(stored));
    }

    @Test
    public void unreadableValuesReadAsEmpty() {
        assertEquals("", Crypto.decodeAndDecrypt(""));
        assertEquals("", Crypto.decodeAndDecrypt(null));
        assertEquals("not Base64", "", Crypto.decodeAndDecrypt("%%%"));
        assertEquals("shorter than an IV", "", Crypto.decodeAndDecrypt("AAAA"));

        byte[] tampered = Base64.decode(Crypto.encryptAndEncode("ssid"), Base64.NO_WRAP);
        tampered[tampered.length - 1] ^= 1;
        assertEquals("tag check fails", "", Crypto.decodeAndDecrypt(Base64.encodeToString(tampered, Base64.NO_WRAP)));

        String storedUnderOldKey = Crypto.encryptAndEncode("ssid");
        FakeAndroidKeyStore.install();
        assertEquals("another key", "", Crypto.decodeAndDecrypt(storedUnderOldKey));
    }
}
