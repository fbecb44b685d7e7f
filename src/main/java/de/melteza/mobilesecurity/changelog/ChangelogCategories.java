/*
 * Maps each changelog category to a drawable resource id, which getIcon returns unchanged; the ids
 * come from R, so each constant's icon is fixed for a given build.
 */
package de.melteza.mobilesecurity.changelog;

import androidx.annotation.DrawableRes;

import de.melteza.mobilesecuritybusiness.R;

public enum ChangelogCategories {
    DASHBOARD(R.drawable.ic_dashboard),
    SCAN(R.drawable.ic_scan),
    APP_CONTROL(R.drawable.ic_app_control),
    ANTI_THEFT(R.drawable.ic_anti_theft),
    WEB_PROTECTION(R.drawable.ic_web_protection),
    SETTINGS(R.drawable.ic_settings),
    BUG_FIX(R.drawable.ic_bugfix),
    IMPROVEMENT(R.drawable.ic_improvement),;

    private final int drawableRes;

    ChangelogCategories(@DrawableRes int drawableRes) {
        this.drawableRes = drawableRes;
    }

    public int getIcon() {
        return drawableRes;
    }
}
