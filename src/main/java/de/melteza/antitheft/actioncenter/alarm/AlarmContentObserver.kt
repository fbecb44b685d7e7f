package de.melteza.antitheft.actioncenter.alarm

import android.database.ContentObserver
import android.media.AudioManager

/**
 * observes the current volume of the device. If user changed the volume,
 * set max volume of the device.
 */
class AlarmContentObserver(private val audioManager: AudioManager) : ContentObserver(null) {

    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)

        // Any change under the observed URI forces STREAM_MUSIC back to maximum. Flags 0 show no
        // volume UI.
        audioManager.setStreamVolume(
            AudioManager.STREAM_MUSIC,
            audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
            0
        )
    }
}
