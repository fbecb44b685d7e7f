/*
 * Wraps the fragment's admin-revoked handler as a no-argument function.
 */
package de.melteza.antitheft.view

private class AdminPermissionRevokedAction(
    private val fragment: AntiTheftFragment
) : () -> Unit {

    override fun invoke() {
        fragment.onAdminPermissionRevoked()
    }
}
