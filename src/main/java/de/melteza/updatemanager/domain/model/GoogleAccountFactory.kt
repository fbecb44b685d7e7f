/*
 * Builds registration-number strings from a language code and derives a password from an email
 * address by MD5 hashing.
 */
package de.melteza.updatemanager.domain.model

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

internal object GoogleAccountFactory {

    private const val XOR_MODULO: Int = 0xFF

    private const val MD5_DIGEST_FRAG: String = "MD5"

    private const val MD5_DIGEST_FRAG_START_INDEX = 3

    private const val MD5_DIGEST_FRAG_END_INDEX = 17

    @JvmStatic
    fun createRegNumber(languageCode: LanguageCode) =
        "#GOOG|KMBKS|RALXI|WNPWL|LG${languageCode.name}"

    @JvmStatic
    fun createRegNumber(locale: Locale): String {
        val languageCode = LanguageCode.ofLocale(locale)
        return "#GOOG|KMBKS|RALXI|WNPWL|LG${languageCode.name}"
    }

    @JvmStatic
    @Throws(NoSuchAlgorithmException::class)
    fun createPassword(email: String): String {
        val md5Digest = MessageDigest.getInstance(MD5_DIGEST_FRAG)
        // The email is lowercased with the default locale and '@' is replaced by 'X' before
        // hashing, so emails differing only in case give the same password.
        md5Digest.update(email.lowercase(Locale.getDefault()).replace("@", "X").toByteArray())
        val digest = md5Digest.digest()
        // Each byte is masked to 0..255 and written as unpadded hex, so bytes below 16 give one
        // digit; characters at indices 3 through 16 are then kept.
        return buildString {
            digest.forEach {
                this.append(Integer.toHexString((it.toInt()) and XOR_MODULO))
            }

        }.substring(MD5_DIGEST_FRAG_START_INDEX, MD5_DIGEST_FRAG_END_INDEX)
    }

}
