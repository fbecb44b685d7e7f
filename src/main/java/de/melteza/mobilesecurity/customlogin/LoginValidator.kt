/*
 * Checks login inputs and tells a text field when to add hyphens to an onboarding id.
 */
package de.melteza.mobilesecurity.customlogin

class LoginValidator {
    private var counter: Int = 0

    fun validateAllDataIsSet(onboardingId: String, deviceName: String, language: Boolean) : Boolean {
        // Needs four hyphen-separated groups of four letters or digits 1-9 (no 0), a non-empty
        // name, and language false.
        return deviceName.length > 0 && "^[A-Za-z1-9]{4}-[A-Za-z1-9]{4}-[A-Za-z1-9]{4}-[A-Za-z1-9]{4}\$".toRegex().matches(onboardingId) && !language
    }

    /**
     * Returns true only while text grows to length 4, 9 or 14, so deleting never adds a hyphen.
     */
    fun setHyphenInEditText(sequence: CharSequence): Boolean {
        if(sequence.length > counter) {
            when(sequence.length) {
                4, 9, 14 -> return true
            }
        }
        counter = sequence.length
        return false
    }
}
