/*
 * Sends one alarm report for the given id and outcome: reads the stored token, drops it if empty,
 * posts the report, and retries up to three times before handing errors to AlarmReportCatch.
 */
package de.melteza.mobilesecurity.reports

import java.util.UUID

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.retry

internal class AlarmReportCoroutine(private val handler: MdmApiHandler, private val uuid: UUID, private val success: Boolean){

    suspend operator fun invoke() {
        // The token is read once, when the flow is built, so each retry resends with that same
        // token.
        flowOf(handler.securePreferences.getMmsAccessToken().orEmpty())
            .run { AlarmTokenFilter(this) }
            .run { AlarmReportMap(this, handler, uuid, success) }
            .retry(3)
            .catch { e -> AlarmReportCatch()(this, e) }
            .collect(AlarmReportCollector)
    }
}
