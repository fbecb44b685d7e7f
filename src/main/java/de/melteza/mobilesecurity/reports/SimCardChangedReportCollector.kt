/*
 * Logs each sim card changed report response, at debug level on success and otherwise as an error
 * with its status code.
 */
package de.melteza.mobilesecurity.reports

import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * Holds no state, so this single instance can serve as the collector for every report flow.
 */
internal  object SimCardChangedReportCollector : FlowCollector<Response<Void>> {
    override suspend fun emit(report: Response<Void>) {
        if (report.isSuccessful) {
              Log.debug(Flow.MDM, MdmApiHandler::class.java,"Sending sim card changed report was successful.")
          } else {
              Log.error(Flow.MDM, MdmApiHandler::class.java, "Sim card changed report returned with code: ${report.code()}",)
          }
    }
}
