package de.melteza.mobilesecurity.reports

import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal object AlarmReportCollector : FlowCollector<Response<Void>> {
    override suspend fun emit(value: Response<Void>) {
        if (value.isSuccessful)
            Log.debug(Flow.MDM, MdmApiHandler::class.java, "Sending alarm report was successful.")
        else
            Log.error(Flow.MDM, MdmApiHandler::class.java, "Alarm report returned with code: ${value.code()}")
    }
}
