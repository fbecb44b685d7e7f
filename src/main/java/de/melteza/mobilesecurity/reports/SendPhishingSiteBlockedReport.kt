/*
 * Reports a blocked URL to the MMS backend as a PhishingSiteBlockedReportRequest, then logs
 * whether the call succeeded or which status code came back.
 */
package de.melteza.mobilesecurity.reports

import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import de.melteza.mobilesecurity.business.mdm.commonreports.PhishingSiteBlockedReportRequest
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retry

internal suspend fun MdmApiHandler.sendPhishingSiteBlockedReport(blockedUrl: String) {
    // retry(3) re-runs only the map step after an exception, which allows four attempts in total,
    // and catch logs just the last failure; a null or empty token is dropped by the filter.
    flowOf(securePreferences.getMmsAccessToken() ?: "")
        .filter { it.isNotEmpty() }
        .map { mmsAccessToken -> mmsRepository.sendPhishingSiteBlockedReport(mmsAccessToken, PhishingSiteBlockedReportRequest(blockedUrl)) }
        .retry(3)
        .catch { Log.error(Flow.MDM, MdmApiHandler::class.java, "Could not send phishing page blocked report", it) }
        .collect {
            // An unsuccessful response does not throw, so it is logged here and not retried.
            if (it.isSuccessful) {
                Log.debug(Flow.MDM, MdmApiHandler::class.java, "Sending phishing page blocked report was successful.")
            } else {
                Log.error(Flow.MDM, MdmApiHandler::class.java, "Phishing page blocked report returned with code: ${it.code()}")
            }
        }
}
