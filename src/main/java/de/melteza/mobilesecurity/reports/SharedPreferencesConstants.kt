package de.melteza.mobilesecurity.reports

import de.melteza.mobile.encryptedpreferences.SecurePreferencesKey
import java.util.UUID

/**
 * Keys MdmApiHandler reads from SecurePreferences.
 */
object SharedPreferencesConstants {
    /** The MDM identifies the client by the access key the registration stored. */
    val MDM_UUID: String = SecurePreferencesKey.MMS_ACCESS_TOKEN.key
}

/**
 * The stored MDM id as a UUID, or null when empty or not a UUID.
 */
fun String.fromMdmToUuid(): UUID? = runCatching { UUID.fromString(this) }.getOrNull()
