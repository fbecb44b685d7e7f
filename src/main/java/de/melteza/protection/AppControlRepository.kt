package de.melteza.protection

import de.melteza.protection.database.b2c.daos.ProtectedAppsDao
import kotlinx.coroutines.runBlocking

/**
 * Blocking access to the protected apps for callers outside coroutines, such as the activity log
 * card.
 */
class AppControlRepository {

    /**
     * Blocks until the count is read. A missing DAO counts as no protected apps.
     */
    fun getProtectedAppsCount(protectedAppsDao: ProtectedAppsDao?): Int = runBlocking {
        protectedAppsDao?.getProtectedAppsCount() ?: 0
    }
}
