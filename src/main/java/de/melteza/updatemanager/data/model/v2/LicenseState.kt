/*
 * Maps server license-state strings to enum values; VALID and EXPIRES_SOON count as a valid
 * license.
 */
package de.melteza.updatemanager.data.model.v2

enum class LicenseState(val value: String) {
    VALID("Valid"),
    EXPIRES_SOON("ExpiresSoon"),
    EXPIRED("Expired");

    fun isValidLicense(): Boolean {
        return this == VALID || this == EXPIRES_SOON
    }

    companion object {

        fun ofValue(value: String?): LicenseState? =
            LicenseState.values()
                .find {
                    // Matching ignores case; a null input is replaced by the default's value, so
                    // ofValue(null) returns EXPIRED, while an unknown string returns null.
                    it.value.lowercase() == (value?.lowercase() ?: getDefault().value.lowercase())
                }

        fun getDefault(): LicenseState = EXPIRED

    }

}
