/*
 * Gson reply model whose capitalized JSON key Result fills the nullable result flag.
 */
package de.melteza.mobilesecurity.business.mdm.apps

import com.google.gson.annotations.SerializedName

data class AppListResponse(
    @SerializedName("Result")
    val result: Boolean?,
)
