package de.melteza.antitheft.actioncenter.location

import android.location.Location

/**
 * This data class contains references to callbacks needed in order to return location
 * or to report an error. This is a data class and a pair so we can assert
 * that both fields are always provided.
 * @param onSuccess Callback to handle received [Location].
 * @param onError Callback to handle error case if no [Location] could be retrieved.
 */
data class LocationCallbackPair(val onSuccess: (Location) -> Unit, val onError: () -> Unit)
