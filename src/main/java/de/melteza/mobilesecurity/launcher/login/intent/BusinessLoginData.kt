/*
 * Holds an optional onboarding id as an immutable value with generated equality and copy.
 */
package de.melteza.mobilesecurity.launcher.login.intent

data class BusinessLoginData(val onboardingId: String?)
