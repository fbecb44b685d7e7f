package de.melteza.antitheft.permissions.view

/**
 * Contract between the permission disclosure screen and its presenter.
 */
interface IPermissionDisclosureContract {
    interface IPermissionDisclosureView {
        fun startAntiTheftFragment()
    }
}
