/*
 * Supplies the current time, date and epoch milliseconds for action center events; each getter
 * reads the clock separately, so values from consecutive calls can differ.
 */
package de.melteza.antitheft.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AntiTheftConstants {

    companion object {

        fun getActionCenterEventTime(): String {
            // The pattern uses a 24-hour clock, e.g. 14:05:09.
            val simpleDateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
            return simpleDateFormat.format(Date())
        }

        fun getActionCenterEventDate(): String {
            val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            return simpleDateFormat.format(Date())
        }

        fun getActionCenterEventTimeStamp(): Long {
            return System.currentTimeMillis()
        }

    }
}
