package de.melteza.mobilesecurity.launcher.login

/**
 * A flavour's own step after a login attempt.
 */
interface ICustomPostLoginInteractor {
    fun onLoginComplete(success: Boolean)
}
