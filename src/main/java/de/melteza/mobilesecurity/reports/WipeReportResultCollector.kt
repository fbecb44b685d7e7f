/*
 * Logs each wipe report response, at debug level on success and at error level with the HTTP
 * status otherwise; nothing is thrown.
 */
package de.melteza.mobilesecurity.reports

import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

internal object WipeReportResultCollector : FlowCollector<Response<Void>> {
    override suspend fun emit(response: Response<Void>) {
        // Retrofit counts codes 200 through 299 as successful, so a 204 logs debug and a 401 logs
        // its code.
        if (response.isSuccessful)
            Log.debug(Flow.MDM, MdmApiHandler::class.java, "Sending wipe report was successful.")
        else
            Log.error(Flow.MDM, MdmApiHandler::class.java, "Wipe report returned with code: ${response.code()}")
    }
}
