/*
 * Encrypts text with an RSA public key that is parsed once, at construction, from a Base64 string
 * holding an X.509-encoded key. Each encrypt call builds a fresh cipher.
 */
package de.melteza.lockscreen.passwordrecovery.api.rsa

import android.util.Base64
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import kotlin.text.Charsets

class RSAEncryptionHandler(publicKeyString: String): EncryptionHandler  {

    /**
     * Bad Base64 or an unusable key throws here, from the constructor, not on the first encrypt.
     */
    private val publicKey: PublicKey = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(publicKeyString, Base64.DEFAULT)))
    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    override fun encrypt(text: String): ByteArray {
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        // PKCS#1 padding uses 11 bytes of the block, so the UTF-8 text must fit in the key size
        // minus 11. With a 2048-bit key that is 245 bytes, and longer input throws
        // IllegalBlockSizeException.
        return cipher.doFinal(text.toByteArray(Charsets.UTF_8))
    }

    companion object

}
