/*
 * Defines the JSON body, via Gson, that registers a device for management with an alias, an
 * onboarding ID and a push token.
 */
package de.melteza.mobilesecurity.business.mdm.login

import com.google.gson.annotations.SerializedName

/**
 * The isManaged flag is sent alongside the identifying strings.
 */
data class RegisterClientRequest(
    @SerializedName("deviceAlias")
    val deviceAlias: String,
    @SerializedName("onboardingId")
    val onboardingId: String,
    @SerializedName("firebasePushToken")
    val firebasePushToken: String,
    @SerializedName("isManaged")
    val isManaged: Boolean
)
