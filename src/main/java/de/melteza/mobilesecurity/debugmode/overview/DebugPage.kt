package de.melteza.mobilesecurity.debugmode.overview

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment

/**
 * One tab of the debug overview: its title, the fragment it shows and an optional tab icon.
 */
data class DebugPage(
    val name: String,
    val fragment: Fragment,
    @DrawableRes val icon: Int? = null,
)
