package de.melteza.antitheft.view

import de.melteza.antitheft.actioncenter.repository.request.CommonSettings

/**
 * No getter returns null; callers use the values as they are.
 */
interface ActionCenterHandler {

    fun getCommonSettings(): CommonSettings

    fun getBase64Header(): String

    fun getBaseUrl(): String

    fun getMachineName(): String
}
