package de.melteza.mobilesecurity.debugmode.authenticaton

/**
 * Told by DebugAuthenticationFragment once the entered debug password was accepted.
 */
interface OnAuthCallback {
    fun onAuthSuccess()
}
