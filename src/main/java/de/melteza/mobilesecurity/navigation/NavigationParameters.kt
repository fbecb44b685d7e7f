/*
 * Builds the navigation menu entries once, at construction, pairing string and drawable resources
 * with the activity each entry opens. The keys are display strings resolved through the given
 * context, so callers must look items up by the same localized text. The map is public and
 * mutable, so other code can add or replace entries after init.
 */
package de.melteza.mobilesecurity.navigation

import android.content.Context

import de.melteza.mobilesecurity.antitheft.AntiTheftActivity
import de.melteza.mobilesecurity.appcontrol.AppControlActivity
import de.melteza.mobilesecurity.dashboard.view.DashboardActivity
import de.melteza.mobilesecurity.information.main.view.InformationActivity
import de.melteza.mobilesecurity.settings.main.view.SettingsActivity
import de.melteza.mobilesecurity.webprotection.WebProtectionActivity
import de.melteza.mobilesecuritybusiness.R

class NavigationParameters(context: Context) {
    companion object {
    }

    /**
     * mutableMapOf keeps insertion order, so iteration yields dashboard, anti-theft, web
     * protection, app control, settings, information.
     */
    val menuItems = mutableMapOf<String, NavigationItem>()


    init {
        // Every item passes 1 as its third argument, and only web protection and anti-theft pass
        // true as the fourth.
        val dashboard = NavigationItem(
            R.string.navigation_menu_dashboard,
            R.drawable.ic_dashboard,
            1,
            false,
            DashboardActivity::class.java
        )
        val webProtection = NavigationItem(
            R.string.navigation_menu_web_protection,
            R.drawable.ic_web_protection,
            1,
            true,
            WebProtectionActivity::class.java
        )
        val antiTheft = NavigationItem(
            R.string.navigation_menu_anti_theft,
            R.drawable.ic_anti_theft,
            1,
            true,
            AntiTheftActivity::class.java
        )
        val appControl = NavigationItem(
            R.string.navigation_menu_app_control,
            R.drawable.ic_app_control,
            1,
            false,
            AppControlActivity::class.java
        )
        val settings = NavigationItem(
            R.string.navigation_menu_settings,
            R.drawable.ic_settings,
            1,
            false,
            SettingsActivity::class.java
        )
        val information = NavigationItem(
            R.string.navigation_menu_information,
            R.drawable.ic_info,
            1,
            false,
            InformationActivity::class.java
        )

        // Keys are resolved once in the context's locale, so a later locale change does not rekey
        // the map. If two strings resolve to the same text, the later put overwrites the earlier
        // entry and the map is left with one fewer item.
        menuItems[context.getString(R.string.navigation_menu_dashboard)] = dashboard
        menuItems[context.getString(R.string.navigation_menu_anti_theft)] = antiTheft
        // Web protection and app control are keyed by web_protection_title and app_control, not by
        // the navigation_menu_ strings their items carry.
        menuItems[context.getString(R.string.web_protection_title)] = webProtection

        menuItems[context.getString(R.string.app_control)] = appControl
        menuItems[context.getString(R.string.navigation_menu_settings)] = settings
        menuItems[context.getString(R.string.navigation_menu_information)] = information


    }


}
