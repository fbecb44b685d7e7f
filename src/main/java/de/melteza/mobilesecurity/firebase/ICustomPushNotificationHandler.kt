/*
 * Contract for business push handling, given the action type, an optional parsed UUID and the raw
 * message data.
 */
package de.melteza.mobilesecurity.firebase

import java.util.UUID

interface ICustomPushNotificationHandler {
    @Throws(InterruptedException::class)
    fun handlePushMessage(pushType: String, pushId: UUID?, data: Map<String?, String?>)
}
