/*
 * Holds the one flag that the web protection feature initializer stores.
 */
package de.melteza.webprotection.featureinit

data class WebProtectionInitParams(
    val isPlayStoreManaged: Boolean
)
