/*
 * Maps launch inputs to exactly one LauncherFragmentType and reports it through a callback. The
 * when branches are tested top to bottom, so for an unregistered account, non-null restrictions
 * win over a deep link. For example, UNREGISTERED with restrictions and a login deep link yields
 * RESTRICTION_REGISTRATION_FRAGMENT. A registered account ignores deep links and restrictions:
 * firstAppStart true yields ONBOARDING_FRAGMENT, and false yields DASHBOARD_FRAGMENT. The callback
 * is invoked synchronously, exactly once per call.
 */
package de.melteza.mobilesecurity.business.launcher

import de.melteza.mobile.encryptedpreferences.AccountState

class LauncherInteractor {
    fun processFragmentToShow(
        accountState: AccountState,
        firstAppStart: Boolean,
        isDeepLinkWithLogin: Boolean,
        restrictions: MdmRestrictions?,
        onLauncherEvent: (LauncherFragmentType) -> Unit
    ) {
        when {
            accountState == AccountState.UNREGISTERED && restrictions != null -> {
                onLauncherEvent.invoke(LauncherFragmentType.RESTRICTION_REGISTRATION_FRAGMENT)
            }

            accountState == AccountState.UNREGISTERED && !isDeepLinkWithLogin -> {
                onLauncherEvent.invoke(LauncherFragmentType.LOGIN_FRAGMENT)
            }

            accountState == AccountState.UNREGISTERED && isDeepLinkWithLogin -> {
                onLauncherEvent.invoke(LauncherFragmentType.LOGIN_FRAGMENT_WITH_ARGUMENTS)
            }

            accountState != AccountState.UNREGISTERED && firstAppStart -> {
                onLauncherEvent.invoke(LauncherFragmentType.ONBOARDING_FRAGMENT)
            }

            accountState != AccountState.UNREGISTERED && !firstAppStart -> {
                onLauncherEvent.invoke(LauncherFragmentType.DASHBOARD_FRAGMENT)
            }

            else -> {
                onLauncherEvent.invoke(LauncherFragmentType.LOGIN_FRAGMENT)
            }
        }
    }
}
