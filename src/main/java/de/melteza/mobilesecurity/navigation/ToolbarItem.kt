package de.melteza.mobilesecurity.navigation

import androidx.annotation.DrawableRes

/**
 * An entry of the toolbar menu: its title, its icon and what a tap does.
 */
abstract class ToolbarItem(val title: String, @DrawableRes val icon: Int) {

    abstract fun onClick()
}
