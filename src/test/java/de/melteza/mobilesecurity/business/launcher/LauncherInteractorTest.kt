package de.melteza.mobilesecurity.business.launcher

import de.melteza.mobile.encryptedpreferences.AccountState
import org.junit.Assert.assertEquals
import org.junit.Test

class LauncherInteractorTest {

    private fun screen(state: AccountState, firstStart: Boolean, deepLink: Boolean, restrictions: MdmRestrictions?): LauncherFragmentType {
        var shown: LauncherFragmentType? = null
        LauncherInteractor().processFragmentToShow(state, firstStart, deepLink, restrictions) { shown = it }
        return shown!!
    }

    @Test
    fun storedStatePicksTheScreen() {
        val restrictions = MdmRestrictions("ABCD-EFGH-IJKL-MNPQ", "Phone")
        assertEquals(LauncherFragmentType.RESTRICTION_REGISTRATION_FRAGMENT, screen(AccountState.UNREGISTERED, true, true, restrictions))
        assertEquals(LauncherFragmentType.LOGIN_FRAGMENT, screen(AccountState.UNREGISTERED, true, false, null))
        assertEquals(LauncherFragmentType.LOGIN_FRAGMENT_WITH_ARGUMENTS, screen(AccountState.UNREGISTERED, false, true, null))
        assertEquals(LauncherFragmentType.ONBOARDING_FRAGMENT, screen(AccountState.REGISTERED, true, true, restrictions))
        assertEquals(LauncherFragmentType.DASHBOARD_FRAGMENT, screen(AccountState.EXPIRED, false, true, restrictions))
    }
}
