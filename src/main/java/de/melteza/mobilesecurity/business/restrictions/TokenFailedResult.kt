package de.melteza.mobilesecurity.business.restrictions

/**
 * No usable Firebase token yet; reason says why.
 */
data class TokenFailedResult(val reason: String) : TokenResult
