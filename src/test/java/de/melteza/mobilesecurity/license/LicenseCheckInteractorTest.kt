package de.melteza.mobilesecurity.license

import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import de.melteza.mobile.encryptedpreferences.AccountState
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobile.encryptedpreferences.SecurePreferencesKey
import de.melteza.mobilesecurity.base.CorePreferences
import de.melteza.um.connection.ServerRequest
import de.melteza.um.utils.Preferences
import java.util.Date
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LicenseCheckInteractorTest {

    private val context = RuntimeEnvironment.getApplication()
    private val securePreferences = SecurePreferences.getInstance(context)
    private val interactor = LicenseCheckInteractor(CorePreferences(context), securePreferences)
    private val nextYear = Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(365))

    private fun stateAfter(errorCode: Int, limit: Date? = null): AccountState {
        securePreferences.setAccountState(AccountState.REGISTERED)
        interactor.processLicenseResult(Preferences(), null, null, false, errorCode, limit, context)
        return securePreferences.getAccountState()
    }

    @Test
    fun eachServerCodeSetsItsAccountState() {
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context, Configuration.Builder().setExecutor(SynchronousExecutor()).build()
        )
        assertEquals(AccountState.DEACTIVATED, stateAfter(5725, nextYear))
        assertTrue("a refused licence keeps the server's limit", securePreferences.getLoginLimit()!!.after(Date()))
        assertEquals(AccountState.UNREGISTERED, stateAfter(5703))
        assertEquals(AccountState.EXPIRED, stateAfter(5712))
        assertEquals(AccountState.EXPIRED, stateAfter(5715))
        assertEquals(AccountState.ON_HOLD, stateAfter(5730))
        assertTrue(securePreferences.getLoginLimit()!!.before(Date()))

        assertEquals("an unknown code changes nothing", AccountState.REGISTERED, stateAfter(4711))
        assertEquals(AccountState.REGISTERED, stateAfter(ServerRequest.Result.UNKNOWN_HOST))
        assertEquals("a connection error checks again later", 1,
            WorkManager.getInstance(context).getWorkInfosForUniqueWork("DELAYED_WORK_TAG_LICENSE_CHECK").get().size)
    }

    @Test
    fun aValidLoginStoresTheServersSettingsAndOnlyAFutureLimitRegisters() {
        securePreferences.setAccountState(AccountState.EXPIRED)
        securePreferences.setLoginLimit(Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)))
        interactor.processLicenseResult(Preferences(), "https://portal.example/", true, true, 0, nextYear, context)
        assertEquals(AccountState.REGISTERED, securePreferences.getAccountState())
        assertTrue(securePreferences.getLoginLimit()!!.after(Date()))
        assertEquals("https://portal.example/", Preferences().deviceManagementUrl)
        assertTrue(securePreferences.getSecurePreferences().getBoolean(SecurePreferencesKey.APP_STORE_ALLOWED.key, false))

        securePreferences.setAccountState(AccountState.EXPIRED)
        val past = Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2))
        interactor.processLicenseResult(Preferences(), null, null, true, 0, past, context)
        assertEquals("a past limit is stored but does not register", AccountState.EXPIRED, securePreferences.getAccountState())
        assertTrue(securePreferences.getLoginLimit()!!.before(Date()))
    }
}
