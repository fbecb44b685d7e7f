/*
 * Checks a debug password of the form "first#second" by hashing with SHA-512 and comparing hex
 * strings against the hash of a fixed constant.
 */
package de.melteza.mobilesecurity.debugmode.authenticaton

import java.math.BigInteger
import java.security.MessageDigest

class DebugAuthenticator {

    companion object {

        private const val CONFIRMATION =
            "6f0ac65fe01188660aad900bfe16c566ebf0e56c0a7d4a15bd831049108de80bd3a2fbf1a8b91662433a40458ec208a207cab073f190bd65b889e95e4fca8e0927.10.3."
    }

    /**
     * Returns false unless splitting on "#" gives exactly two parts. For example, "a#b#c" gives
     * three parts and "abc" gives one, so both fail. Otherwise the hex hash of the first part is
     * joined with the raw second part, hashed again and compared as a string with the hash of
     * CONFIRMATION.
     */
    fun authenticate(input: String): Boolean {
        val passwordParts = input.split("#")
        if (passwordParts.size == 2) {
            val partOne = passwordParts[0]
            val partTwo = passwordParts[1]
            val partOneEncoded = encodeStringToHash(partOne)
            val confirmationEncoded = encodeStringToHash("$partOneEncoded$partTwo")
            return confirmationEncoded == encodeStringToHash(CONFIRMATION)
        }
        return false
    }

    /**
     * Hashes the string's UTF-8 bytes. BigInteger with signum 1 reads the digest as non-negative,
     * toString(16) gives lowercase hex without leading zeros, and the loop adds zeros only while
     * the text is shorter than 32 characters.
     */
    private fun encodeStringToHash(input: String): String {
        val messageDigest = MessageDigest.getInstance("SHA-512")
        val bytes = input.toByteArray()
        val digest = messageDigest.digest(bytes)
        val bigInteger = BigInteger(1, digest)
        var hashText = bigInteger.toString(16)
        while (hashText.length < 32) {
            hashText = "0$hashText"
        }
        return hashText
    }
}
