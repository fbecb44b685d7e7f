/*
 * Logs a throwable from a failed wipe report send as an MDM error; nothing is emitted to the
 * receiver collector.
 */
package de.melteza.mobilesecurity.reports

import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

internal suspend fun FlowCollector<Response<Void>>.handleWipeReportError(e: Throwable) {
    Log.error(Flow.MDM, MdmApiHandler::class.java, "Could not send wipe report", e)
}
