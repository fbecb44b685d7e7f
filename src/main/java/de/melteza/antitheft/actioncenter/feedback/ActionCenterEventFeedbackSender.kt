/*
 * Forwards the outcome of one push event, a success flag plus extra data, to
 * ActionCenterRepository.sendFeedback. A fresh repository is built for each call from the given
 * preferences and the database obtained through the context.
 */
package de.melteza.antitheft.actioncenter.feedback

import android.content.Context

import de.melteza.antitheft.actioncenter.push.PushNotificationHandler
import de.melteza.antitheft.actioncenter.repository.connection.ActionCenterRepository
import de.melteza.antitheft.actioncenter.repository.request.ExtraData
import de.melteza.antitheft.history.repository.db.AntiTheftDataBase
import de.melteza.antitheft.preferences.AntiTheftPreferences
import de.melteza.mobile.encryptedpreferences.SecurePreferences

/**
 * Sends Action Center Event feedback
 */
class ActionCenterEventFeedbackSender() {
    /**
     * Sends event feedback to action center
     */
    fun sendFeedback(
        context: Context?,
        antiTheftPreferences: AntiTheftPreferences,
        securePreferences: SecurePreferences?,
        success: Boolean,
        event: PushNotificationHandler.PushEvent,
        extraData: ExtraData
    ) {
        // A null context returns without sending, because the database cannot be looked up without
        // it.
        context ?: return

        // The same preferences object goes into the repository's constructor and is also passed
        // again to sendFeedback.
        ActionCenterRepository(
            antiTheftPreferences = antiTheftPreferences,
            securePreferences = securePreferences,
            db = AntiTheftDataBase.getInstance(context)
        ).sendFeedback(
            antiTheftPreferences,
            event,
            success,
            extraData
        )
    }
}
