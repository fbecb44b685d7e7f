/*
 * Assembles a commonInfo request from caller-supplied device details, signature-database metadata
 * and the stored Firebase token. buildCommonInfoRequest delegates to getDeviceInfo and
 * getClientInfo and combines their results. The database and preferences default to fresh
 * instances but can be passed in, for example as test doubles.
 */
package de.melteza.mobilesecurity.mdm

import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobilesecurity.business.mdm.commonInfo.request.ClientInfo
import de.melteza.mobilesecurity.business.mdm.commonInfo.request.CommonInfoRequest
import de.melteza.mobilesecurity.business.mdm.commonInfo.request.DeviceInfo
import de.melteza.um.signatures.SignatureDb
import de.melteza.um.utils.Preferences

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * CommonInfoInteractor builds the commonInfo request containing information about client & device
 */
class CommonInfoInteractor {

        fun buildCommonInfoRequest(
            deviceName: String, systemVersion: String, apiLevel: Int, programVersion: String, deviceFlag: Boolean,
            securePreferences: SecurePreferences, db: SignatureDb = SignatureDb(), preferences: Preferences = Preferences()
        ): CommonInfoRequest {
            val deviceInfo = getDeviceInfo(deviceName, systemVersion, apiLevel, deviceFlag)
            val clientInfo = getClientInfo(db, preferences, programVersion)
            // A missing Firebase token is sent as an empty string rather than null.
            return CommonInfoRequest(clientInfo, deviceInfo, securePreferences.getFirebaseToken() ?: "")
        }

        private fun getClientInfo(db: SignatureDb, preferences: Preferences, programVersion: String): ClientInfo {
            val sigFileDate = db.signatureFileDate
            val clientFileDateFormatted = dateFormat.format(sigFileDate)
            // Every occurrence of 1970 in the formatted text becomes 1985, so a date in the epoch
            // year is reported with year 1985.
            val clientFileDate = clientFileDateFormatted.replace("1970", "1985")

            var clientFileVersion = preferences.signatureVersion
            // Only the first 11 characters are kept; e.g. 12345678901234 becomes 12345678901,
            // while shorter values pass unchanged.
            if (clientFileVersion.length > 11)
                clientFileVersion = clientFileVersion.substring(0, 11)

            // The engine version is always sent as 0.
            val clientEngineVersion = 0
            return ClientInfo(programVersion, clientEngineVersion, clientFileVersion, clientFileDate)
        }

        private fun getDeviceInfo(deviceName: String, systemVersion: String, apiLevel: Int, deviceFlag: Boolean): DeviceInfo {
            return DeviceInfo(deviceName, apiLevel, systemVersion, deviceFlag)
        }

        /**
         * Each access builds a new formatter, so no SimpleDateFormat instance is shared between
         * calls.
         */
        private val dateFormat: SimpleDateFormat
            get() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())
}
