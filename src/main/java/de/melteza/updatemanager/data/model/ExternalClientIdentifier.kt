package de.melteza.updatemanager.data.model

import com.google.gson.annotations.SerializedName

data class ExternalClientIdentifier(
    @SerializedName(value = "clientId")
    val clientId: String?,
    @SerializedName(value = "computerName")
    val computerName: String?,
    @SerializedName(value = "os")
    val os: String,
    @SerializedName(value = "osVersion")
    val osVersion: String?,
    @SerializedName(value = "product")
    val product: String,
    @SerializedName(value = "productVersion")
    val productVersion: String?,
    @SerializedName(value = "language")
    val language: String
)
