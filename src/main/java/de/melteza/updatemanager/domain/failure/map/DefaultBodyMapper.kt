package de.melteza.updatemanager.domain.failure.map

/**
 * Turns a response body that was not a success into the failure it stands for.
 */
abstract class DefaultBodyMapper<T> {
    abstract fun mapBody(body: T?): Throwable?
}
