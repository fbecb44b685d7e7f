package de.melteza.updatemanager.domain.failure

/**
 * The server refused the account: [statusCode] is its status, [manageDevicesUrl] the portal to
 * manage the account's devices, if it sent one.
 */
class InvalidGDataAccountFailure(
    error: Int?,
    val expiryDate: String?,
    val showTestModeDisclaimer: Boolean?,
    portalUrl: String?,
    val licenseState: String?
) : Throwable("Invalid account, status $error") {

    val statusCode: Int? = error

    val manageDevicesUrl: String? = portalUrl
}
