/*
 * Gson request body carrying the URL of a blocked phishing site.
 */
package de.melteza.mobilesecurity.business.mdm.commonreports

import com.google.gson.annotations.SerializedName

class PhishingSiteBlockedReportRequest(
    @SerializedName("url")
    val url: String = ""
)
