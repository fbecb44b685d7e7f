/*
 * Defines the callbacks that registration uses to show an error or open the dashboard.
 */
package de.melteza.mobilesecurity.business.restrictions

interface RestrictionRegistrationContract {

    interface View {
        fun showErrorMessage(message: String)
        fun navigateToDashboardFragment()
    }
}
