/*
 * Logs a failed sim card changed report under the MDM flow and attaches the throwable.
 */
package de.melteza.mobilesecurity.reports

import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log

internal  suspend fun Throwable.simCardChangedReportError() {
    Log.error(Flow.MDM, MdmApiHandler::class.java, "Could not send sim card changed report", this)
}
