/*
 * Gson model of one app entry, with JSON keys mapped to same-named string properties.
 */
package de.melteza.mobilesecurity.business.mdm.apps

import com.google.gson.annotations.SerializedName

data class App (
    @SerializedName("name")
    val name: String,
    @SerializedName("pngIcon")
    val pngIcon: String,
    @SerializedName("identifier")
    val identifier: String
)
