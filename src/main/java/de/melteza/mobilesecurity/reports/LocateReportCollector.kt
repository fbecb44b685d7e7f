/*
 * Last step of the locate report flow: logs a debug line for a successful response and an error
 * with the HTTP status otherwise.
 */
package de.melteza.mobilesecurity.reports

import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

internal object LocateReportCollector: FlowCollector<Response<Void>> {

    override suspend fun emit(value: Response<Void>) {
        // isSuccessful means a status from 200 to 299; for example, 401 logs "Locate report
        // returned with code: 401".
        if (value.isSuccessful)
            Log.debug(Flow.MDM, MdmApiHandler::class.java, "Sending locate report was successful.")
        else
            Log.error(Flow.MDM, MdmApiHandler::class.java, "Locate report returned with code: ${value.code()}")
    }
}
