/*
 * Terminal collector for lock report responses. A 2xx response is logged at debug level, and any
 * other response at error level with its status code.
 */
package de.melteza.mobilesecurity.reports

import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

object LockReportResultCollector : FlowCollector<Response<Void>> {
    override suspend fun emit(value: Response<Void>) {
        when {
            value.isSuccessful -> {
                Log.debug(Flow.MDM, MdmApiHandler::class.java, "Sending lock report was successful.")
            }
            else -> {
                // A non-2xx code such as 401 is only logged and never thrown, so it ends the flow
                // normally.
                Log.error(Flow.MDM, MdmApiHandler::class.java, "Lock report returned with code: ${value.code()}")
            }
        }
    }
}
