/*
 * Names the managed-configuration keys; each constant holds its bundle key string.
 */
package de.melteza.mobilesecurity.business.launcher

enum class MdmRestrictionKeys(val key: String) {
    ONBOARDING_ID("onboardingID"),
    DEVICE_ALIAS("deviceAlias"),
}
