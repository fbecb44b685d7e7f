package de.melteza.antitheft.permissions

/**
 * Result of a permission request.
 */
interface IPermissionCallback {
    fun onPermissionSuccess(isInitialPermissionRequest: Boolean)

    fun onPermissionDenied()
}
