package de.melteza.updatemanager.data.model

/**
 * Status codes of the update manager server ("error" in its answers). The 57xx codes are the ones
 * the app's presenters and the licence check react to.
 */
enum class ExternalUpdateManagerServerStatus(val errorCode: Int) {
    SUCCESS(0),
    ERROR_UNKNOWN(-1),
    ERROR_AUTH_FAILED(-201),
    ERROR_INVALID_LOGIN(5703),
    ERROR_LICENSE_FAULT(5725),
    ERROR_LOGIN_EXPIRED(5728);

    companion object {
        @JvmStatic
        fun ofErrorCode(errorCode: Int?): ExternalUpdateManagerServerStatus =
            values().find { it.errorCode == errorCode } ?: ERROR_UNKNOWN
    }
}
