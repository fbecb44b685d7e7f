/*
 * Validates setup input and writes setup results into two stores: flags go to
 * AppControlPreferences, while the PIN, the security question position, the answer and the
 * recovery email go to SecurePreferences. Each method touches a single value, so they need no call
 * order.
 */
package de.melteza.settings.interactor

import android.util.Patterns
import de.melteza.AppControlPreferences
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import java.util.Locale
import java.util.regex.Pattern

class AppControlSetupInteractor(
    private val appControlPreferences: AppControlPreferences,
    private val securePreferences: SecurePreferences
) {
    fun arePasswordsMatching(password: String, confirmPassword: String): Boolean {
        return password == confirmPassword
    }

    fun isEmailValid(
        email: String?,
        pattern: Pattern = Patterns.EMAIL_ADDRESS
    ): Boolean {
        // A null or empty email fails before matching; otherwise the whole string must match the
        // pattern, EMAIL_ADDRESS by default.
        return when {
            email.isNullOrEmpty() -> false
            else -> pattern.matcher(email).matches()
        }
    }

    fun saveLockScreenPasswordToPreferences(lockScreenPassword: String) {
        securePreferences.setAppLockScreenPin(lockScreenPassword)
    }

    fun saveFirstAppControlStart(firstAppStart: Boolean) {
        appControlPreferences.isFirstAppControlStart = firstAppStart
    }

    fun saveSetupCompleted(setupCompleted: Boolean) {
        appControlPreferences.isSetupCompleted = setupCompleted
    }

    fun setSelectedSecurityQuestion(position:Int){
        securePreferences.setAppLockSelectedSecurityQuestion(position)
    }

    fun saveLockScreenSecurityAnswer(answer: String) {
        // Lowercases with the default locale and drops every space and newline, so "My Dog\n" is
        // stored as "mydog"; tabs stay.
        val formedAnswer = answer.lowercase(Locale.getDefault()).replace(" ","").replace("\n","")
        securePreferences.setAppLockSecurityAnswer(formedAnswer)
    }

    fun saveRecoveryEmail(email: String) {
        securePreferences.setAccountEmail(email)
    }

    fun saveBiometricsEnabled(biometricsEnabled: Boolean) {
        appControlPreferences.isBiometricsEnabled = biometricsEnabled
    }

    fun getRecoveryEmail():String {
        // A missing email comes back as an empty string.
        return securePreferences.getAccountEmail() ?: ""
    }
}
