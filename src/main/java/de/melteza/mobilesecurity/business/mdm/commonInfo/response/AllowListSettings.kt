/*
 * Gson maps the allow-list part of a profile response onto this class: an on/off switch and the
 * allowed apps, off and empty by default.
 */
package de.melteza.mobilesecurity.business.mdm.commonInfo.response

import com.google.gson.annotations.SerializedName
import de.melteza.mobilesecurity.business.mdm.apps.AppListObject

data class AllowListSettings(
    @SerializedName("enabled") val enabled: Boolean = false,
    @SerializedName("allowedApps") val allowedApps: AppListObject? = AppListObject(emptyList())
)
