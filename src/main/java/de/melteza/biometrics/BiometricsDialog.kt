/*
 * Wraps androidx BiometricPrompt. showDialog binds a prompt to the given activity, sets its title,
 * subtitle and negative button text, and starts authentication at once, with results going to the
 * caller's callback.
 */
package de.melteza.biometrics

import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

class BiometricsDialog(private val fragmentActivity: FragmentActivity) {

    fun showDialog(
        biometricCallback: BiometricPrompt.AuthenticationCallback,
        title: String,
        subTitle: String,
        negativeButtonText: String,
    ) {
        // Callbacks run on the main thread, so callers can update views from them directly.
        val mainExecutor = ContextCompat.getMainExecutor(fragmentActivity)
        val prompt = BiometricPrompt(fragmentActivity, mainExecutor, biometricCallback)
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setSubtitle(subTitle)
            .setNegativeButtonText(negativeButtonText)
            .build()
        prompt.authenticate(promptInfo)
    }
}
