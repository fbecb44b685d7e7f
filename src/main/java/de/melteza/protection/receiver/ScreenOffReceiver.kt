/*
 * On screen-off broadcasts, calls the protected-apps DAO's resetUnlockedState; a null context or
 * null database instance skips the call.
 */
package de.melteza.protection.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import de.melteza.protection.database.b2c.AppControlDataBase
import kotlinx.coroutines.runBlocking

class ScreenOffReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == Intent.ACTION_SCREEN_OFF) {
            if (context != null) {
                // runBlocking holds onReceive on the receiver's thread until the suspend call
                // finishes.
                runBlocking {
                    val database = AppControlDataBase.getInstance(context)
                    database?.protectedAppsDao()?.resetUnlockedState()
                }
            }
        }
    }
}
