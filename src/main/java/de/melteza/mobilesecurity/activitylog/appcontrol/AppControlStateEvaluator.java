/*
 * Computes the figures shown on the app control card by delegating each one to a collaborator
 * passed in by the caller. It keeps no state of its own, so one instance can serve every refresh.
 * It also decides whether an attempt count counts as reported, which the card uses to pick the
 * text colour.
 */
package de.melteza.mobilesecurity.activitylog.appcontrol;

import de.melteza.AppControlPreferences;
import de.melteza.mobilesecurity.activitylog.base.CardViewEvaluator;
import de.melteza.packagemanager.AndroidPackageManager;
import de.melteza.packagemanager.ApplicationInfoProvider;
import de.melteza.protection.AppControlRepository;
import de.melteza.protection.database.b2c.daos.ProtectedAppsDao;

public class AppControlStateEvaluator implements CardViewEvaluator {

    public AppControlStateEvaluator() {
    }

    public int getInstalledPackageCount(ApplicationInfoProvider applicationInfoProvider, AndroidPackageManager androidPackageManager) {
        // The denominator shown on the card is the number of entries in the launchable-activity
        // list, not a count taken from another source.
        return applicationInfoProvider.queryAllLaunchableActivities(androidPackageManager).size();
    }

    public int getProtectedAppsCount(AppControlRepository appControlRepository, ProtectedAppsDao protectedAppsDao) {
        return appControlRepository.getProtectedAppsCount(protectedAppsDao);
    }

    public int getUnauthorizedLockScreenAttempts(AppControlPreferences appControlPreferences) {
        return appControlPreferences.getUnauthorizedLockScreenAttempts();
    }

    public boolean isUnauthorizedAttemptsReported(String unauthorizedLockScreenAttemptsCount) {
        // Expects a decimal integer string; text that is not numeric makes Integer.parseInt throw
        // NumberFormatException. "0" gives false and "1" or more gives true.
        return (Integer.parseInt(unauthorizedLockScreenAttemptsCount) > 0);
    }
}
