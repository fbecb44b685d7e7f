package de.melteza.settings.view

import de.melteza.view.detailview.AppDetailFragment

/**
 * Implemented by the activity hosting the App Control fragments, which switch screens through it.
 */
interface AppControlActivityHandler {
    fun destroySetupFragment()
    fun startAppControlFragment()
    fun startAppDetailDetailFragment(appDetailFragment: AppDetailFragment)
    fun startSetupFragment()
}
