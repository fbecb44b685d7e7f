/*
 * Implements the post-login hook with an empty body, so finishing a login, successful or not, does
 * nothing here.
 */
package de.melteza.mobilesecurity.customlogin

import de.melteza.mobilesecurity.base.CorePreferences
import de.melteza.mobilesecurity.launcher.login.ICustomPostLoginInteractor

class CustomPostLoginInteractor(private val corePreferences: CorePreferences) : ICustomPostLoginInteractor {

    override fun onLoginComplete(success: Boolean) {
    }
}
