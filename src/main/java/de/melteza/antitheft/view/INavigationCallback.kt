/*
 * A single callback through which a fragment is passed to startFragment.
 */
package de.melteza.antitheft.view

import androidx.fragment.app.Fragment

interface INavigationCallback {
    fun startFragment(fragment: Fragment)
}
