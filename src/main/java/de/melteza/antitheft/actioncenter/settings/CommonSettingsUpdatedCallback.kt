/*
 * CommonSettingsUpdater reports here: onSuccess after saving settings, onError on an error or
 * forbidden response.
 */
package de.melteza.antitheft.actioncenter.settings

interface CommonSettingsUpdatedCallback {
    fun onSuccess()

    fun onError()
}
