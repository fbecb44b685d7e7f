/*
 * Runs a foreground service that loops an alarm sound from the app's assets at maximum media
 * volume. onCreate builds a notification whose stop action reaches AlarmBroadcastReceiver, then
 * goes foreground, prepares the player, saves the media volume and raises it to the maximum.
 * onStartCommand records a SIM-card trigger flag and starts looping playback if it is not already
 * playing. While the alarm runs, a settings observer forces the volume back to the maximum.
 * onDestroy stops playback, puts the saved volume back, releases the player and unregisters the
 * observer.
 */
package de.melteza.antitheft.actioncenter.alarm

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import androidx.core.app.NotificationCompat
import de.melteza.antitheft.R
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log

class AlarmPlayerService : Service() {

    companion object {
        /**
         * This flag is shared across service instances and is set only here. Once true, it stays
         * true for the life of the process, because this class never resets it.
         */
        var SIM_CARD_PROTECTION_TRIGGER = false
            private set
    }
    
    /**
     * lazy delays the system-service lookup until the service has its context, at first use in
     * onCreate.
     */
    private val audioManager by lazy { getSystemService(AUDIO_SERVICE) as AudioManager }
    private val player by lazy { MediaPlayer() }
    /**
     * This holds 0 until saveCurrentDeviceVolume runs in onCreate.
     */
    private var originalDeviceVolume: Int = 0
    private lateinit var volumeHolder: AlarmContentObserver

    override fun onCreate() {

        val stopAlarmIntent = Intent(applicationContext, AlarmBroadcastReceiver::class.java).apply {
            action = AlarmBroadcastReceiver.NOTIFICATION_ACTION_ALARM
            putExtra("android.intent.extra.NOTIFICATION_ID", 0)
        }
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with request code
        // 0, and recent Android versions require the mutability flag.
        val stopAlarmPendingIntent = PendingIntent.getBroadcast(
            applicationContext,
            0,
            stopAlarmIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notification: Notification = NotificationCompat.Builder(
            this,
            "channel_device_status"
        )
            .setContentTitle(getString(R.string.notification_alarm_title))
            .setSmallIcon(R.drawable.ic_alarm)
            .addAction(
                R.drawable.ic_alarm,
                getString(R.string.notification_action_stop_signal_tone),
                stopAlarmPendingIntent
            )
            .build()

        // The three-argument overload that declares a foreground service type exists only from Q
        // on, and the media-playback type matches this looping sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(
                1010,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
            )
        } else {
            startForeground(
                1010,
                notification
            )
        }

        // The volume is saved before it is raised, so onDestroy can restore the user's level and
        // not the maximum.
        initPlayer()
        saveCurrentDeviceVolume()
        setMaxDeviceVolume()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // Only an explicit true sets the flag. A missing extra, a false value or a null intent
        // leaves the earlier value in place.
        if (intent != null && intent.hasExtra("SIM_CARD_PROTECTION_TRIGGER") && intent.getBooleanExtra(
                "SIM_CARD_PROTECTION_TRIGGER",
                false
            )
        ) {
            SIM_CARD_PROTECTION_TRIGGER = true
        }

        // Repeated start commands keep the sound running and do not restart it from the beginning.
        if (!player.isPlaying) {
            playAlarm()
        }

        // With START_STICKY the system recreates a killed service with a null intent, so the alarm
        // plays again and the flag stays as it was.
        return START_STICKY
    }

    override fun onDestroy() {

        // The volume is restored only if the alarm was still playing when the service was
        // destroyed.
        if (player.isPlaying) {
            player.stop()
            audioManager.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                originalDeviceVolume,
                0
            )
        }

        player.release()
        // A player that failed to initialise never registered the observer.
        if (::volumeHolder.isInitialized) contentResolver.unregisterContentObserver(volumeHolder)
        super.onDestroy()
    }

    /**
     * initializes The [MediaPlayer.setDataSource] with alarm audio [R.string.alarm_media_name] asset file.
     */
    private fun initPlayer() {
        try {
            val afd = assets?.openFd(getString(R.string.alarm_media_name))

            // The offset and length point the player at the sound inside the packaged asset, and 0
            // is used if the descriptor is null.
            player.setDataSource(
                afd?.fileDescriptor,
                afd?.startOffset ?: 0,
                afd?.length ?: 0
            )
            // Closing the descriptor once setDataSource has returned is allowed, because the
            // player keeps its own reference.
            afd?.close()

            // If setDataSource throws, this line never runs and the observer is not registered.
            setVolumeContentObserver()
            player.prepare()
        } catch (ex: Exception) {
            // Errors are only logged. The service stays in the foreground, and the volume is still
            // raised afterwards.
            Log.error(
                Flow.ANTI_THEFT,
                AlarmPlayerService::class.java,
                "Error by initializing the player: ${ex.message}"
            )
        }
    }

    /**
     * Save the current devices media volume from "STREAM_MUSIC"
     */
    private fun saveCurrentDeviceVolume() {
        originalDeviceVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
    }

    /**
     * Sets the maximum devices media volume from "STREAM_MUSIC"
     */
    private fun setMaxDeviceVolume() {
        audioManager.setStreamVolume(
            AudioManager.STREAM_MUSIC,
            audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
            0
        )
    }

    /**
     * plays the player with the initialized alarm audio.
     */
    private fun playAlarm() {
        player.apply {
            // Looping keeps the sound going until onDestroy stops it.
            isLooping = true
            start()
        }
    }

    /**
     * creates and registers the instance of volumeHolder.
     */
    private fun setVolumeContentObserver() {
        volumeHolder = AlarmContentObserver(audioManager)
        // Watching descendants of Settings.System catches changes to the volume settings, and each
        // change makes AlarmContentObserver set the maximum again, so the user cannot turn the
        // alarm down.
        contentResolver.registerContentObserver(
            Settings.System.CONTENT_URI,
            true,
            volumeHolder
        )
    }
}
