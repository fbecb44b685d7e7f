/*
 * Sends one locate report by passing a single-token flow through LocateReportFilter and
 * LocateReportMapFlow, then through retry, catch and LocateReportCollector. The whole chain runs
 * inside run, which returns only when collection ends.
 */
package de.melteza.mobilesecurity.reports

import de.melteza.mobilesecurity.business.mdm.actions.AndroidNetworkProvider
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.retry
import java.util.UUID

class LocateReportTask (
        private val handler: MdmApiHandler,
        private val uuid: UUID,
        private val success: Boolean,
        private val latitude: Double,
        private val longitude: Double,
        private val radius: Float,
        private val provider: AndroidNetworkProvider
) {
    suspend fun run() {
        // The token is read once when run starts, so every retry reuses it, and a null token
        // becomes an empty string. retry(3) re-collects on any exception, giving at most four
        // attempts, and catch sees only the exception left after that.
        LocateReportMapFlow(LocateReportFilter(flowOf(handler.securePreferences.getMmsAccessToken().orEmpty())),
                handler,
                uuid,
                success,
                latitude,
                longitude,
                radius,
                provider)
                .retry(3)
                .catch { LocateReportCatch()(this, it) }
                .collect(LocateReportCollector)
    }
}
