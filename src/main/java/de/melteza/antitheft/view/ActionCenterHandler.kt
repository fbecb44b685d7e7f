package de.melteza.antitheft.view

import de.melteza.antitheft.actioncenter.repository.request.CommonSettings

/**
 * Every getter may return null, and callers must handle each case.
 */
interface ActionCenterHandler {

    fun getCommonSettings(): CommonSettings?

    fun getBase64Header(): String?

    fun getBaseUrl(): String?

    fun getMachineName(): String?
}
