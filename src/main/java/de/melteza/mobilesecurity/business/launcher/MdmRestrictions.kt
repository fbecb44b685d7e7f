/*
 * Holds the two managed-configuration values passed to registration.
 */
package de.melteza.mobilesecurity.business.launcher

data class MdmRestrictions(val onboardingId: String, val deviceAlias: String)
