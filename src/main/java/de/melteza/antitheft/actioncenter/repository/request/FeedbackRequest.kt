/*
 * Reports the outcome of a push event as its type, a timestamp, a success flag and extra data.
 */
package de.melteza.antitheft.actioncenter.repository.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import de.melteza.antitheft.actioncenter.push.PushNotificationHandler

/**
 * The successful field is written under the key "status"; EmptyData, which has no fields, fills
 * extraData when there is nothing extra to send.
 */
data class FeedbackRequest(@Expose @SerializedName("eventType") private var eventType: PushNotificationHandler.PushEvent,
                      @Expose @SerializedName("timeStamp") private var timeStamp: Long,
                      @Expose @SerializedName("status") private var successful: Boolean,
                      @Expose @SerializedName("extraData") private var extraData: ExtraData)
