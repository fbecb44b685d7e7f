package de.melteza.mobilesecurity

import de.melteza.mobilesecurity.business.launcher.BusinessLauncherActivity
import de.melteza.mobilesecurity.customlogin.view.CustomLoginFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun theManifestsAppStartsAndItsLauncherShowsTheLoginOnAFreshDevice() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val activity = Start.launch() as BusinessLauncherActivity
        assertTrue(activity.supportFragmentManager.fragments.any { it is CustomLoginFragment })
    }
}
