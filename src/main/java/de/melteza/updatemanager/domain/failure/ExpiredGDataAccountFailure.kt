package de.melteza.updatemanager.domain.failure

/**
 * The account's login has expired: [statusCode] is the server's status, [manageDevicesUrl] the
 * portal to manage the account's devices, if it sent one.
 */
class ExpiredGDataAccountFailure(
    error: Int?,
    val expiryDate: String?,
    val showTestModeDisclaimer: Boolean?,
    portalUrl: String?,
    val licenseState: String?
) : Throwable("Expired account, status $error") {

    val statusCode: Int? = error

    val manageDevicesUrl: String? = portalUrl
}
