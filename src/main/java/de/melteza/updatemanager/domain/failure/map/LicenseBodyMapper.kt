/*
 * Turns an ExternalUpdateInfo response into a failure: it first derives a license state from the
 * expiration date, then picks an expired-account or invalid-account failure by the response error
 * code, and hands any other code to StatusCodeMapper.
 */
package de.melteza.updatemanager.domain.failure.map

import de.melteza.updatemanager.data.formatting.DateFormatter
import de.melteza.updatemanager.data.model.ExternalUpdateInfo
import de.melteza.updatemanager.data.model.ExternalUpdateManagerServerStatus
import de.melteza.updatemanager.data.model.v2.LicenseState
import de.melteza.updatemanager.domain.failure.ExpiredGDataAccountFailure
import de.melteza.updatemanager.domain.failure.InvalidGDataAccountFailure
import java.util.Date

internal class LicenseBodyMapper(val statusMapper: StatusCodeMapper) :
    DefaultBodyMapper<ExternalUpdateInfo.Response>() {

    override fun mapBody(body: ExternalUpdateInfo.Response?): Throwable? {
        return with(body) {
            val licenseExpirationDate = DateFormatter.getDateFromString(body?.expirationDate)
            // Null when licenseExpirationDate is null; true when the expiry instant lies before
            // the current time.
            val isInvalidDate =
                licenseExpirationDate?.toInstant()
                    ?.isBefore(Date(System.currentTimeMillis()).toInstant())
            var licenseState = LicenseState.EXPIRED

            // Only a parsed date that is not in the past yields VALID; a past date and a null
            // comparison both leave EXPIRED, and EXPIRES_SOON is never produced here.
            if (isInvalidDate == false) {
                licenseState = LicenseState.VALID
            }

            // Compares the numeric errorCode; a null body yields null here and so reaches the else
            // branch, which delegates to statusMapper.
            when (this?.errorCode) {
                ExternalUpdateManagerServerStatus.ERROR_LOGIN_EXPIRED.errorCode -> {
                    ExpiredGDataAccountFailure(
                        error = this.error,
                        expiryDate = this.expirationDate,
                        showTestModeDisclaimer = null,
                        portalUrl = this.manageDevicesUrl,
                        licenseState = licenseState.value
                    )
                }
                ExternalUpdateManagerServerStatus.ERROR_LICENSE_FAULT.errorCode -> {
                    InvalidGDataAccountFailure(
                        error = this.error,
                        expiryDate = this.expirationDate,
                        licenseState = licenseState.value,
                        portalUrl = this.manageDevicesUrl,
                        showTestModeDisclaimer = null
                    )
                }
                else -> statusMapper.mapStatus(errorCode = this?.error)
            }
        }
    }

}
