package de.melteza.mobilesecurity.business.restrictions

/**
 * The Firebase token is known and can be sent with the registration.
 */
data class TokenSuccessResult(val token: String) : TokenResult
