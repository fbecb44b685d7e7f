/*
 * A singleton function value that returns a new PermissionHandler on every call.
 */
package de.melteza.antitheft.view

import de.melteza.antitheft.permissions.PermissionHandler

private object PermissionHandlerFactory : () -> PermissionHandler {

    override fun invoke(): PermissionHandler {
        return PermissionHandler()
    }
}
