package de.melteza.mobilesecurity.navigation

import android.app.Activity
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * An entry of the navigation drawer: label, icon, menu group and the activity it opens.
 *
 * @param flag the fourth value NavigationParameters passes for each entry (true for web
 * protection and anti-theft); the drawer itself does not read it.
 */
data class NavigationItem(
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
    val groupId: Int,
    val flag: Boolean,
    val activity: Class<out Activity>
)
