package de.melteza.updatemanager.domain.failure.map

/**
 * Turns a server status code into the failure it stands for, or null for a success.
 */
interface StatusCodeMapper {
    fun mapStatus(errorCode: Int?): Throwable?
}
