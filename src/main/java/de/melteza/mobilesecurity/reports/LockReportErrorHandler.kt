/*
 * Logs a failed lock report send under the MDM log flow. The lambda emits nothing, so a flow
 * caught with it completes without a value.
 */
package de.melteza.mobilesecurity.reports

import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

val lockReportErrorHandler: suspend FlowCollector<Response<Void>>.(Throwable) -> Unit = { e->
    Log.error(Flow.MDM, MdmApiHandler::class.java, "Could not send lock report", e)
}
