package de.melteza.updatemanager.data.model

/**
 * A response body of the update manager that carries the server's status code.
 */
interface ApiResponse {
    val errorCode: Int?
}
