package de.melteza.mobilesecurity.reports

import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class AlarmReportCatch {
    /**
     * Only logs the failure and emits nothing, so the flow then completes normally.
     */
    suspend operator fun invoke(collector: FlowCollector<Response<Void>>, e: Throwable) {
        Log.error(Flow.MDM, MdmApiHandler::class.java, "Could not send alarm report", e)
    }
}
