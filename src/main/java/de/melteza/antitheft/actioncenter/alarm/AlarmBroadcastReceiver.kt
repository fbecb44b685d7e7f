/*
 * Stops AlarmPlayerService when the stop-alarm notification action arrives, and ignores other
 * actions as well as a null intent or context.
 */
package de.melteza.antitheft.actioncenter.alarm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class AlarmBroadcastReceiver : BroadcastReceiver() {

    companion object {
        @JvmField
        var NOTIFICATION_ACTION_ALARM = "NOTIFICATION_ACTION_STOP_ALARM"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == NOTIFICATION_ACTION_ALARM) {
            context?.run { stopService(Intent(this, AlarmPlayerService::class.java)) }
        }
    }
}
