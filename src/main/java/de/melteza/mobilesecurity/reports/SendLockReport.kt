/*
 * Sends one lock result to the MMS backend using the stored access token, then logs the outcome; a
 * call that throws is retried up to three times before the error is logged.
 */
package de.melteza.mobilesecurity.reports

import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import java.util.UUID
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retry

internal suspend fun MdmApiHandler.sendLockReport(lockUuid: UUID, success: Boolean) {
    // The token is read once, so every retry reuses it; a null or empty token emits nothing, so no
    // report is sent and nothing is logged.
    flowOf(securePreferences.getMmsAccessToken() ?: "")
        .filter { it.isNotEmpty() }
        .map { mmsAccessToken -> mmsRepository.sendLockReport(mmsAccessToken, lockUuid, success) }
        .retry(3)
        .catch { Log.error(Flow.MDM, MdmApiHandler::class.java, "Could not send lock report", it) }
        .collect {
            if (it.isSuccessful) {
                Log.debug(Flow.MDM, MdmApiHandler::class.java, "Sending lock report was successful.")
            } else {
                Log.error(Flow.MDM, MdmApiHandler::class.java, "Lock report returned with code: ${it.code()}")
            }
        }
}
