/*
 * Builds notifications on a channel whose id and visible name are both the lockscreen_channel_name
 * string. getNotification gets a builder from getNotificationBuilder, which on Android O and later
 * first makes sure the channel exists through prepareChannel. It then sets the title, text and
 * icon and builds the notification. Messages longer than 35 characters also get BigTextStyle, so a
 * 40-character message can expand to its full text instead of being cut to one line.
 */
package de.melteza.lockscreen.notification

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.content.Context
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import de.melteza.appcontrol.R

class ProtectionNotification(context: Context) {

    private val notificationManager = NotificationManagerCompat.from(context)

    fun getNotification(context: Context, title: String, message: String, smallIcon: Int): Notification {
        getNotificationBuilder(context).also {
            it.setChannelId(context.getString(R.string.lockscreen_channel_name))
                .setContentTitle(title)
                .setSmallIcon(smallIcon)
                .setContentText(message)
            // A message of exactly 35 characters or fewer keeps the default single-line style.
            if (message.length > 35) {
                it.setStyle(NotificationCompat.BigTextStyle().bigText(message))
            }
        }.also { builder ->
            return builder.build()
        }
    }

    private fun getNotificationBuilder(context: Context): NotificationCompat.Builder {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getString(R.string.lockscreen_channel_name).also { channel ->
                prepareChannel(channel)
            }
        }
        return context.getString(R.string.lockscreen_channel_name).let { channel ->
            NotificationCompat.Builder(context, channel)
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun prepareChannel(channelId: String) {
        // A new channel is created only when no channel with this id is registered yet, so an
        // existing channel keeps its current settings.
        if (notificationManager.getNotificationChannel(channelId) == null) {
            NotificationChannel(channelId, channelId, NotificationManagerCompat.IMPORTANCE_DEFAULT).also {
                notificationManager.createNotificationChannel(it)
            }
        }
    }
}
