package de.melteza.antitheft.actioncenter.alarm

import android.content.Intent
import android.media.AudioManager
import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class AlarmPlayerServiceTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun theAlarmPlaysAtFullVolumeUntilTheNotificationsStopActionEndsItAndThenRestoresTheVolume() {
        // The host has no audio decoder: every source the player opens is taken as a 3 s sound.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        val audioManager = context.getSystemService(AudioManager::class.java)
        val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0)

        val controller = Robolectric.buildService(AlarmPlayerService::class.java, Intent(context, AlarmPlayerService::class.java))
            .create().startCommand(0, 1)
        assertEquals(max, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC))
        // Turning the volume down while it sounds is undone.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0)
        controller.get().contentResolver.notifyChange(Settings.System.CONTENT_URI, null)
        assertEquals(max, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC))

        // The foreground notification's stop action reaches the receiver, which stops the service;
        // any other action is ignored.
        val stop = shadowOf(shadowOf(controller.get()).lastForegroundNotification.actions.single().actionIntent).savedIntent
        AlarmBroadcastReceiver().onReceive(context, Intent("OTHER_ACTION"))
        assertNull(shadowOf(context).nextStoppedService)
        AlarmBroadcastReceiver().onReceive(context, stop)
        assertEquals(AlarmPlayerService::class.java.name, shadowOf(context).nextStoppedService.component?.className)

        // Stopping a playing alarm gives the user's volume back.
        controller.destroy()
        assertEquals(3, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC))
    }

    @Test
    fun anAlarmWhoseSoundCouldNotBeOpenedStopsWithoutACrash() {
        // No media info for the sound: setting the player's data source fails.
        Robolectric.buildService(AlarmPlayerService::class.java).create().destroy()
    }
}
