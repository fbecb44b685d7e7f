/*
 * Sends one wipe report for a device UUID and success flag through the handler's repository, using
 * the stored MMS access token. A missing or empty token sends nothing, failed sends are retried,
 * and the last error is logged.
 */
package de.melteza.mobilesecurity.reports

import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import de.melteza.mobilesecurity.business.mdm.actions.WipeReportRequest

import java.util.UUID

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retry

internal class SendWipeReportCoroutine(
    private val _handler: MdmApiHandler,
    private val _uuid: UUID,
    private val _success: Boolean
) {
    /**
     * The token is read once, when flowOf builds the flow, so every retry reuses it. retry(3)
     * allows up to four send attempts, and only a thrown exception starts another one.
     */
    suspend fun run() =
        flowOf(_handler.securePreferences.getMmsAccessToken() ?: "")
            .filter { accessToken ->
                accessToken.isNotEmpty()
            }
            .map { accessToken ->
                _handler.mmsRepository.sendWipeReport(
                    accessToken,
                    WipeReportRequest(_uuid, _success)
                )
            }
            .retry(3)
            .catch {
                // catch logs the error and does not rethrow it, so run() returns normally even
                // when every attempt failed.
                Log.error(
                    Flow.MDM,
                    this@SendWipeReportCoroutine.javaClass,
                    "Could not send wipe report after retry.",
                    it
                )
            }
            .collect()
}
