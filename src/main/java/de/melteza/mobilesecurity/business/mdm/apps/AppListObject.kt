/*
 * Gson wrapper whose JSON key apps holds the list of App entries.
 */
package de.melteza.mobilesecurity.business.mdm.apps

import com.google.gson.annotations.SerializedName

data class AppListObject (
    @SerializedName("apps")
    val apps: List<App>
)
