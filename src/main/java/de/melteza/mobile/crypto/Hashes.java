/*
 * Computes MD5, SHA-256 and a 128-bit MurmurHash3 (x64 variant) as hex strings or byte arrays,
 * from files, streams, byte arrays or strings. File-based methods open a FileInputStream, wrap it
 * with the Sentry instrumentation factory so reads are traced, and close the wrapper in finally;
 * the stream-taking methods close the stream they are given. Most methods log digest and I/O
 * errors under the hash-calculation flow and return an empty string or null instead of throwing,
 * so callers must check for those results.
 */
package de.melteza.mobile.crypto;

import de.melteza.mobile.modularlog.api.Flow;
import de.melteza.mobile.modularlog.api.facade.Log;

import io.sentry.instrumentation.file.SentryFileInputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Hashes {

    /**
     * All members are static, and the private constructor keeps the class from being instantiated.
     */
    private Hashes(){

    }

    /**
     * Produces two lower-case hex digits per byte; a null array gives an empty string.
     */
    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        if (bytes != null) {
            for (byte aByte : bytes) {
                // Adding 0x100 forces three hex digits so substring(1) keeps a leading zero: byte
                // 0x0A gives 10+256=266, "10a", then "0a"; byte -1 gives 255+256=511, "1ff", then
                // "ff".
                sb.append(Integer.toString((aByte & 0xff) + 0x100, 16).substring(1));
            }
        }
        return sb.toString();
    }

    /**
     * Returns 16 upper-case hex digits of the Murmur3 hash, or an empty string when the path is
     * not a regular file or reading throws.
     */
    public static String calculateMurmur3(String filePath) {
        byte[] data = new byte[65536];
        if (!new File(filePath).isFile()) {
            return "";
        }
        FileInputStream fis = null;
        InputStream is = null;
        String responseValue = "";
        try {
            fis = new FileInputStream(filePath);
            is = SentryFileInputStream.Factory.create(fis, filePath);
            // Only one read call is made, so at most 65536 bytes, or fewer on a short read, are
            // hashed, with seed 0.
            int len = is.read(data);
            // an empty file yields -1
            if (len < 0) {
                len = 0;
            }

            String[] hashResult = murmurhash3_x64_128(data, 0, len, 0);
            responseValue = hashResult[0];

        } catch (IOException e) {
            Log.error(Flow.HASH_CALCULATION, Hashes.class, "Failed to calculate Murmur3.", e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    Log.error(Flow.HASH_CALCULATION, Hashes.class, "Failed to close inputstream after Murmur3 hashing.", e);
                }
            }
        }

        if (responseValue.isEmpty()) {
            return responseValue;
        }
        // The 32-character result is hr1 then hr2 in hex, so the first 16 characters are the hex
        // of hr1 alone.
        return responseValue.substring(0, 16);
    }

    /**
     * MurmurHash3 x64 128: each 16-byte block is mixed into two 64-bit lanes, the 0 to 15 tail
     * bytes are folded in, then both lanes are finalized with the length and fmix64. Returns the
     * 32-digit hex string plus both lanes as signed decimal strings.
     */
    private static String[] murmurhash3_x64_128(final byte[] key, final int offset, final int length, final int seed) {
        // Clears the low four bits, rounding down to a multiple of 16: a length of 37 gives 32
        // block bytes and a 5-byte tail.
        final int nblocks = length & 0xFFFFFFF0;

        final long MurmurhashC1 = 0x87c37b91114253d5L;
        final long MurmurhashC2 = 0x4cf5ad432745937fL;

        // The seed is taken as an unsigned 32-bit value, so a negative seed does not sign-extend
        // into the upper half.
        long hr1 = seed & 0x00000000FFFFFFFFL;
        long hr2 = seed & 0x00000000FFFFFFFFL;

        // i advances by 8 twice per pass, so each pass consumes exactly one 16-byte block; this
        // relies on nblocks being a multiple of 16.
        for (int i = offset; i < offset + nblocks; ) {
            long k1 = getLongLittleEndian(key, i);
            i += 8;

            long k2 = getLongLittleEndian(key, i);
            i += 8;

            k1 *= MurmurhashC1;
            k1 = Long.rotateLeft(k1, 31);
            k1 *= MurmurhashC2;
            hr1 ^= k1;

            hr1 = Long.rotateLeft(hr1, 27);
            hr1 += hr2;
            hr1 = hr1 * 5 + 0x52dce729;

            k2 *= MurmurhashC2;
            k2 = Long.rotateLeft(k2, 33);
            k2 *= MurmurhashC1;
            hr2 ^= k2;

            hr2 = Long.rotateLeft(hr2, 31);
            hr2 += hr1;
            hr2 = hr2 * 5 + 0x38495ab5;

        }
        long k1 = 0;
        long k2 = 0;
        // bl indexes the first tail byte after the last full block.
        int bl = offset + nblocks;

        // The cases fall through on purpose: a 5-byte tail enters at case 5 and runs down through
        // case 1, placing bytes bl to bl+4 into k1 little-endian and mixing k1 once; tails of 9 to
        // 15 bytes fill and mix k2 first, then fall into k1.
        switch (length & 0xF) {

            case 15:
                k2 ^= ((long) key[bl + 14] & 0xff) << 48;
            case 14:
                k2 ^= ((long) key[bl + 13] & 0xff) << 40;
            case 13:
                k2 ^= ((long) key[bl + 12] & 0xff) << 32;
            case 12:
                k2 ^= ((long) key[bl + 11] & 0xff) << 24;
            case 11:
                k2 ^= ((long) key[bl + 10] & 0xff) << 16;
            case 10:
                k2 ^= ((long) key[bl + 9] & 0xff) << 8;
            case 9:
                k2 ^= ((long) key[bl + 8] & 0xff) << 0;

                k2 *= MurmurhashC2;
                k2 = Long.rotateLeft(k2, 33);
                k2 *= MurmurhashC1;
                hr2 ^= k2;

            case 8:
                k1 ^= ((long) key[bl + 7] & 0xff) << 56;
            case 7:
                k1 ^= ((long) key[bl + 6] & 0xff) << 48;
            case 6:
                k1 ^= ((long) key[bl + 5] & 0xff) << 40;
            case 5:
                k1 ^= ((long) key[bl + 4] & 0xff) << 32;
            case 4:
                k1 ^= ((long) key[bl + 3] & 0xff) << 24;
            case 3:
                k1 ^= ((long) key[bl + 2] & 0xff) << 16;
            case 2:
                k1 ^= ((long) key[bl + 1] & 0xff) << 8;
            case 1:
                k1 ^= ((long) key[bl] & 0xff) << 0;
                k1 *= MurmurhashC1;
                k1 = Long.rotateLeft(k1, 31);
                k1 *= MurmurhashC2;
                hr1 ^= k1;
        }

        // Without the length, inputs that differ only by trailing zero bytes would collide,
        // because a zero tail leaves k1 at 0 and adds nothing to hr1.
        hr1 ^= length;
        hr2 ^= length;

        // Adding the lanes into each other before and after fmix64 makes every output bit depend
        // on both lanes.
        hr1 += hr2;
        hr2 += hr1;

        hr1 = fmix64(hr1);
        hr2 = fmix64(hr2);

        hr1 += hr2;
        hr2 += hr1;

        return new String[]{longHashToString(hr1, hr2), "" + hr1, "" + hr2};
    }

    /**
     * Each long becomes 16 zero-padded upper-case hex digits, low lane first; negative values
     * print as their two's-complement bits, so -1 gives sixteen F characters.
     */
    private static String longHashToString(long lowLong, long highLong) {
        String value = "";
        value += String.format("%016X", lowLong);
        value += String.format("%016X", highLong);
        return value;
    }

    public static String longHashToString(long lowLong) {
        return String.format("%016X", lowLong);
    }

    /**
     * Reads eight bytes from offset with the first byte least significant. The top byte needs no
     * mask because shifting by 56 pushes its sign-extension bits out; every other byte is masked
     * with 0xff so a negative byte does not set higher bits. The caller must keep offset+7 inside
     * the array.
     */
    private static long getLongLittleEndian(byte[] array, int offset) {
        return ((long) array[offset + 7] << 56)
                | ((array[offset + 6] & 0xffL) << 48)
                | ((array[offset + 5] & 0xffL) << 40)
                | ((array[offset + 4] & 0xffL) << 32)
                | ((array[offset + 3] & 0xffL) << 24)
                | ((array[offset + 2] & 0xffL) << 16)
                | ((array[offset + 1] & 0xffL) << 8)
                | ((array[offset] & 0xffL) << 0);
    }

    /**
     * Returns 64 lower-case hex characters, or an empty string when calcSHA256Bytes returns null.
     */
    public static String calculateSHA256(String filePath) {

        StringBuilder sb = new StringBuilder();
        byte[] sha256sumstbytes = calcSHA256Bytes(filePath);
        if (sha256sumstbytes != null) {
            for (byte aByte : sha256sumstbytes) {
                sb.append(Integer.toString((aByte & 0xff) + 0x100, 16).substring(1));
            }
        }
        return sb.toString();
    }

    /**
     * Streams the file in 1024-byte chunks into SHA-256 and returns the 32-byte digest; any
     * exception while opening or reading is caught and logged, and null is returned.
     */
    public static byte[] calcSHA256Bytes(String filePath) {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException nsae) {
            Log.error(Flow.HASH_CALCULATION, Hashes.class, "Hash Algo Not Found SHA-256", nsae);
        }
        byte[] bytes = new byte[1024];
        int number = 0;
        byte[] digest = null;
        FileInputStream fis = null;
        FileInputStream sentryFis = null;
        try {
            fis = new FileInputStream(filePath);
            sentryFis = SentryFileInputStream.Factory.create(fis, filePath);
            while ((number = sentryFis.read(bytes)) != -1) {
                md.update(bytes, 0, number);
            }
            digest = md.digest();
        } catch (Exception e) {
            Log.error(Flow.HASH_CALCULATION, Hashes.class, "Failed to calc SHA-256.", e);
        } finally {
            if (sentryFis != null) {
                try {
                    sentryFis.close();
                } catch (IOException e) {
                    Log.error(Flow.HASH_CALCULATION, Hashes.class, "Failed to close inputstream for SHA-256 calculation.", e);
                }
            }
        }
        return digest;
    }

    /**
     * Any exception during hashing is logged and turns into a null result instead of propagating.
     */
    public static byte[] calcSHA256Bytes(byte[] data) {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException nsae) {
            Log.error(Flow.HASH_CALCULATION, Hashes.class, "Failed to get digest instance for SHA-256.", nsae);
        }
        byte[] digest = null;
        try {
            digest = md.digest(data);
        } catch (Exception e) {
            Log.error(Flow.HASH_CALCULATION, Hashes.class, "Failed to calculate SHA-256.", e);
        }
        return digest;
    }

    /**
     * Reads the stream to its end and closes it in finally, even on failure, so the caller cannot
     * reuse it afterwards.
     */
    public static byte[] calcSHA256Bytes(InputStream data) {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException nsae) {
            Log.error(Flow.HASH_CALCULATION, Hashes.class, "Failed to get digest instance for SHA-256.", nsae);
        }
        byte[] digest = null;
        byte[] bytes = new byte[1024];
        int number = 0;
        try {
            while ((number = data.read(bytes)) != -1) {
                md.update(bytes, 0, number);
            }
            digest = md.digest();
        } catch (Exception e) {
            Log.error(Flow.HASH_CALCULATION, Hashes.class, "Failed to calculate SHA-256.", e);
        } finally {
            try {
                if (data != null) {
                    data.close();
                }
            } catch (IOException e) {
                Log.error(Flow.HASH_CALCULATION, Hashes.class, "Failed to close inputstream of SHA-256 calculation.", e);
            }
        }
        return digest;
    }

    /**
     * Hashes the string's bytes in the platform default charset; %02x on the unsigned byte value
     * gives 32 lower-case hex characters.
     */
    public static String calculateMD5OfString(String data) {
        String result = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(data.getBytes());
            byte[] digest = md.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            Log.error(Flow.HASH_CALCULATION, Hashes.class, "Failed to calculate MD5 of String.", e);
        }
        return result;
    }

    /**
     * Older variant of calculateMD5OfString; bytes below 0x10 are written without a leading zero.
     */
    public static String calculateMd5OfStringOld(String data) {
        String result = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(data.getBytes());
            byte[] digest = md.digest();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < digest.length; ++i) {
                // Byte 0x05 appears as "5" here, so the result can be shorter than 32 characters
                // and does not match calculateMD5OfString for the same input.
                sb.append(Integer.toHexString(digest[i] & 0xFF));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Allows a single retry when opening or reading fails with too many open files.
     */
    public static String calculateMD5(String filePath) {
        return calculateMD5(filePath, true);
    }

    /**
     * Returns 32 lower-case hex characters, or an empty string when MD5 is unavailable, the path
     * is not a regular file, or reading fails and no retry succeeds.
     */
    private static String calculateMD5(String filePath, boolean retryOnEmfile) {
        MessageDigest messageDigest = null;
        StringBuilder sb = new StringBuilder();
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException nsae) {
            Log.error(Flow.HASH_CALCULATION, Hashes.class, "Failed to get digest instance for MD5.", nsae);
            return sb.toString();
        }

        if (!new File(filePath).isFile()) {
            return sb.toString();
        }

        byte[] bytes = new byte[1024 * 128];
        FileInputStream fis;
        FileInputStream sentryFis = null;

        try {
            fis = new FileInputStream(filePath);
            sentryFis = SentryFileInputStream.Factory.create(fis, filePath);

            int read;
            while ((read = sentryFis.read(bytes)) != -1) {
                messageDigest.update(bytes, 0, read);
            }

            byte[] digest = messageDigest.digest();
            for (byte b : digest) {
                sb.append(Integer.toString((b & 0xff) + 0x100, 16).substring(1));
            }
        } catch (IOException ioe) {
            Log.error(Flow.HASH_CALCULATION, Hashes.class, "Failed to calculate MD5.", ioe);

            try {
                // The 500 ms pause runs on every IOException, not only EMFILE, before the retry
                // check.
                Thread.sleep(500);
            } catch (InterruptedException interruptedException) {
                Log.error(Flow.HASH_CALCULATION, Hashes.class, "Failed to sleep the thread for 500ms", interruptedException);
            }

            // too many open files: release the stream and retry
            if (retryOnEmfile && ioe.getMessage().toUpperCase().contains("EMFILE")) {
                if (sentryFis != null) {
                    try {
                        sentryFis.close();
                    } catch (IOException e) {
                        Log.error(Flow.HASH_CALCULATION, Hashes.class, "Failed to close input stream after MD5 failed.", e);
                    }
                }
                // retryOnEmfile is false on this call, so a second EMFILE failure logs and returns
                // an empty string instead of recursing again; the finally below still runs on this
                // return path.
                return calculateMD5(filePath, false);
            }
        } finally {
            if (sentryFis != null) {
                try {
                    sentryFis.close();
                } catch (IOException e) {
                    Log.error(Flow.HASH_CALCULATION, Hashes.class, "Failed to close input stream of MD5 calculation.", e);
                }
            }
        }

        return sb.toString();
    }

    /**
     * Uses the same hex format as the file variant; a null stream gives an empty string, and a
     * non-null stream is closed afterwards whether or not reading succeeded.
     */
    public static String calculateMD5(InputStream inputStream) {
        MessageDigest messageDigest = null;
        StringBuilder sb = new StringBuilder();
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException nsae) {
            Log.error(Flow.HASH_CALCULATION, Hashes.class, "Failed to get digest instance for MD5.", nsae);
            return sb.toString();
        }

        if (inputStream == null) {
            return sb.toString();
        }

        byte[] bytes = new byte[1024 * 128];
        final int readbytes = 1024 * 128;
        try {
            int read;
            while ((read = inputStream.read(bytes, 0, readbytes)) != -1) {
                messageDigest.update(bytes, 0, read);
            }

            byte[] digest = messageDigest.digest();
            for (byte b : digest) {
                sb.append(Integer.toString((b & 0xff) + 0x100, 16).substring(1));
            }
        } catch (IOException ioe) {
            Log.error(Flow.HASH_CALCULATION, Hashes.class, "Failed to calculate MD5 Hash.", ioe);
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                Log.error(Flow.HASH_CALCULATION, Hashes.class, "Failed to close input stream of MD5 calculation.", e);
            }
        }

        return sb.toString();
    }

    /**
     * Final avalanche step of MurmurHash3: alternating xor-shifts by 33 and multiplications spread
     * each input bit across all 64 bits of the result.
     */
    private static long fmix64(long hash) {
        final long applyedVal = 0xff51afd7ed558ccdL;
        final long applyedVal2 = 0xc4ceb9fe1a85ec53L;
        hash ^= hash >>> 33;
        hash *= applyedVal;
        hash ^= hash >>> 33;
        hash *= applyedVal2;
        hash ^= hash >>> 33;
        return hash;
    }
}
