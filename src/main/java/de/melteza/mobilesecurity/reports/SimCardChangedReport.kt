package de.melteza.mobilesecurity.reports

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.retry

internal suspend fun MdmApiHandler.runSimCardChangedReport(latitude: Double, longitude: Double, radius: Float) {
    // A missing or empty access token sends no report; failed sends are retried up to three times.
    val mmsAccessToken = securePreferences.getMmsAccessToken()
    // catch sits after retry, so it sees only the last failure; exceptions thrown by the result
    // collector are not caught.
    SimCardChangeMapFlow(
        SimCardChangedFilterFlow(flowOf(mmsAccessToken ?: "")),
        handler = this, latitude = latitude, longitude = longitude, radius = radius
    )
        .retry(3)
        .catch { it.simCardChangedReportError() }
        .collect(SimCardChangedReportCollector)
}
