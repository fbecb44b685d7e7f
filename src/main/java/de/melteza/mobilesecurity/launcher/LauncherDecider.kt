/*
 * Returns the activity class to launch, which is always BusinessLauncherActivity with no condition
 * checked.
 */
package de.melteza.mobilesecurity.launcher

import de.melteza.mobilesecurity.business.launcher.BusinessLauncherActivity

class LauncherDecider {

    fun getLauncherActivity(): Class<BusinessLauncherActivity> {
        return BusinessLauncherActivity::class.java
    }
}
