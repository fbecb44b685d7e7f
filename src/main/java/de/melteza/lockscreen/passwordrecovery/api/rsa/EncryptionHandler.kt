package de.melteza.lockscreen.passwordrecovery.api.rsa

/**
 * Encrypts the body of a request before it is sent; RSAEncryptionHandler does it with a public
 * key.
 */
interface EncryptionHandler {
    fun encrypt(text: String): ByteArray
}
