/*
 * Sets each injectable field of InformationFragment by direct assignment, one static method per
 * field. The fields are package-private, so this class in the same package can write them without
 * reflection. Each method overwrites whatever value the field held before.
 */
package de.melteza.mobilesecurity.information.main.view;

import de.melteza.mobile.encryptedpreferences.SecurePreferences;
import de.melteza.mobilesecurity.featuretoggle.FeatureTogglePreferences;
import de.melteza.mobilesecurity.information.InformationPreferences;
import de.melteza.mobilesecurity.launcher.tracking.TrackingInteractor;
import de.melteza.updatemanager.domain.service.UpdateManagerService;

/**
 * Final, with only static methods, so it is never subclassed and no instance of it is needed.
 */
@SuppressWarnings({"PMD.CommentDefaultAccessModifier"})
public final class InformationFragment_MembersInjector {
    public static void injectInformationPreferences(InformationFragment instance, InformationPreferences informationPreferences) {
        instance.informationPreferences = informationPreferences;
    }

    public static void injectSecurePreferences(InformationFragment instance, SecurePreferences securePreferences) {
        instance.securePreferences = securePreferences;
    }

    public static void injectTrackingInteractor(InformationFragment instance, TrackingInteractor trackingInteractor) {
        instance.trackingInteractor = trackingInteractor;
    }

    public static void injectFeatureTogglePreferences(InformationFragment instance, FeatureTogglePreferences featureTogglePreferences) {
        instance.featureTogglePreferences = featureTogglePreferences;
    }

    public static void injectUpdateManagerService(InformationFragment instance, UpdateManagerService updateManagerService) {
        instance.updateManagerService = updateManagerService;
    }
}
