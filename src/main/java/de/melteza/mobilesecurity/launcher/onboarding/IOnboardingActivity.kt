package de.melteza.mobilesecurity.launcher.onboarding

/**
 * The host of the first-start screens; a screen calls finishActivity when the user is done.
 */
interface IOnboardingActivity {
    fun finishActivity()
}
