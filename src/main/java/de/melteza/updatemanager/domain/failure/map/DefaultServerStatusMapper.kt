package de.melteza.updatemanager.domain.failure.map

import de.melteza.um.response.ServerStatus
import de.melteza.updatemanager.data.model.ExternalUpdateManagerServerStatus
import de.melteza.updatemanager.domain.failure.InvalidGDataAccountFailure

/**
 * Success means the server accepted the login: a valid licence, or an expired or on-hold one
 * (the caller then sets the matching account state). Every other code is a failure.
 */
class DefaultServerStatusMapper : StatusCodeMapper {

    fun isSuccess(errorCode: Int): Boolean = when (errorCode) {
        ExternalUpdateManagerServerStatus.SUCCESS.errorCode,
        ServerStatus.ErrLoginExpired,
        ServerStatus.ErrLicenseExpired,
        ServerStatus.ErrAccountIsOnHold -> true
        else -> false
    }

    override fun mapStatus(errorCode: Int?): Throwable? {
        if (errorCode != null && isSuccess(errorCode)) {
            return null
        }
        return InvalidGDataAccountFailure(
            error = errorCode,
            expiryDate = null,
            showTestModeDisclaimer = null,
            portalUrl = null,
            licenseState = null
        )
    }
}
