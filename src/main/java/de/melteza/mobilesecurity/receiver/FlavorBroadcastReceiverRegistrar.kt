package de.melteza.mobilesecurity.receiver

import de.melteza.mobilesecurity.mdm.receiver.BusinessUninstallReceiver
import de.melteza.mobilesecurity.mdm.receiver.CommonReportReceiver
import de.melteza.mobilesecurity.mdm.receiver.DeviceLockReceiver
import de.melteza.mobilesecurity.mdm.receiver.ReconnectBroadcastReceiver

/**
 * Broadcast receivers that should be dynamically registered in the application's "onCreate" method,depending on the current flavor
 */
class FlavorBroadcastReceiverRegistrar {
    /**
     * Returns the broadcast receiver that should be registered
     */
    fun getFlavorBroadcastReceiver(): List<FlavorBroadcastReceiver> {
        // Each call builds new receiver instances, so repeated calls return distinct objects.
        // Every listed type must be a FlavorBroadcastReceiver for this list to compile.
        return listOf(ReconnectBroadcastReceiver(), BusinessUninstallReceiver(), CommonReportReceiver(), DeviceLockReceiver())
    }
}
