package de.melteza.protection

import de.melteza.protection.database.b2c.AppControlDataBase
import de.melteza.protection.database.b2c.entities.ProtectedApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppControlRepositoryTest {

    @Test
    fun protectingAndUnprotectingAppsChangesTheProtectedList() = runBlocking {
        val dao = AppControlDataBase.getInstance(RuntimeEnvironment.getApplication()).protectedAppsDao()
        dao.deleteAllProtectedApps()
        val repository = AppControlRepository()

        dao.saveProtectedApp(ProtectedApp("com.example.mail", false))
        dao.saveProtectedApp(ProtectedApp("com.example.bank", false))
        // Protecting a known app again replaces its row.
        dao.saveProtectedApp(ProtectedApp("com.example.mail", true))
        assertEquals(2, repository.getProtectedAppsCount(dao))
        assertTrue(dao.getProtectedAppWithPackageName("com.example.mail")!!.isUnlocked)

        dao.deleteProtectedAppWithPackageName("com.example.mail")
        assertEquals(1, repository.getProtectedAppsCount(dao))
        assertNull(dao.getProtectedAppWithPackageName("com.example.mail"))
        assertEquals(0, repository.getProtectedAppsCount(null))
    }
}
