/*
 * Lists the destinations that LauncherInteractor can select for the launcher activity.
 */
package de.melteza.mobilesecurity.business.launcher

enum class LauncherFragmentType {
    LOGIN_FRAGMENT,
    LOGIN_FRAGMENT_WITH_ARGUMENTS,
    ONBOARDING_FRAGMENT,
    DASHBOARD_FRAGMENT,
    RESTRICTION_REGISTRATION_FRAGMENT,
}
