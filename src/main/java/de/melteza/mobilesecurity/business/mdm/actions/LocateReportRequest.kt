/*
 * Location report body; when omitted, coordinates and radius default to zero and the provider to
 * OTHER.
 */
package de.melteza.mobilesecurity.business.mdm.actions

import java.util.UUID

class LocateReportRequest(
    pushId: UUID,
    success: Boolean,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val radius: Float = 0.0f,
    val locationProvider: AndroidNetworkProvider = AndroidNetworkProvider.OTHER
    ) : PushActionReportRequest(pushId, success)
