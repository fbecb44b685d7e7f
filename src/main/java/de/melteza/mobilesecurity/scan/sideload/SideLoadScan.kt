package de.melteza.mobilesecurity.scan.sideload

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import de.melteza.mobile.encryptedpreferences.AccountState
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log

/**
 * Gates the sideload scan: SideLoadActivity (the VIEW target for APK files) is enabled only while
 * the account has premium active, and disabled otherwise.
 */
class SideLoadScan(private val context: Context) {

    fun setupSideLoadComponent(flavor: String, accountState: AccountState) {
        val state = if (accountState.isPremiumActive) PackageManager.COMPONENT_ENABLED_STATE_ENABLED
            else PackageManager.COMPONENT_ENABLED_STATE_DISABLED
        context.packageManager.setComponentEnabledSetting(
            ComponentName(context, SIDE_LOAD_ACTIVITY), state, PackageManager.DONT_KILL_APP
        )
        Log.debug(Flow.SCAN, SideLoadScan::class.java, "Sideload component for $flavor set to $state ($accountState).")
    }

    private companion object {
        const val SIDE_LOAD_ACTIVITY = "de.melteza.mobilesecurity.scan.sideload.view.SideLoadActivity"
    }
}
