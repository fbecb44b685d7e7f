/*
 * Application entry point that builds the Dagger graph and then, in onCreate, runs the module
 * initializers in a fixed order. It registers itself for activity callbacks. Each resume checks
 * App Control protection for this package unless the web protection interruption dialog is the
 * resumed activity. A resume also may save the SIM serial, stops the alarm service and reapplies
 * the logging configuration. The injected preferences and the ProtectionHandler created at the end
 * of onCreate are shared by all these callbacks.
 */
package de.melteza.mobilesecurity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;
import androidx.preference.PreferenceManager;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

import de.melteza.AppControlPreferences;
import de.melteza.androidscan.EnginePreferences;
import de.melteza.androidscan.Init;
import de.melteza.antitheft.actioncenter.alarm.AlarmPlayerService;
import de.melteza.antitheft.preferences.AntiTheftPreferences;
import de.melteza.antitheft.theftprevention.simcardprotection.SimCardHandler;
import de.melteza.lockdetection.ProtectionHandler;
import de.melteza.mobile.debug.DebugFile;
import de.melteza.mobile.debug.DebugPackage;
import de.melteza.mobile.encryptedpreferences.SecurePreferences;
import de.melteza.mobile.modularlog.api.Flow;
import de.melteza.mobile.modularlog.api.facade.Log;
import de.melteza.mobile.modularlog.core.LogManager;
import de.melteza.mobilesecurity.base.CorePreferences;
import de.melteza.mobilesecurity.crashreporting.SentryInteractor;
import de.melteza.mobilesecurity.dashboard.view.DashboardActivity;
import de.melteza.mobilesecurity.di.modules.AppComponent;
import de.melteza.mobilesecurity.di.modules.DaggerAppComponent;
import de.melteza.mobilesecurity.featuretoggle.FeatureToggleInteractor;
import de.melteza.mobilesecurity.flavor.FlavorDecider;
import de.melteza.mobilesecurity.information.InformationPreferences;
import de.melteza.mobilesecurity.information.advancedlogging.AdvancedLogOptions;
import de.melteza.mobilesecurity.launcher.LauncherDecider;
import de.melteza.mobilesecurity.log.LogConfigurator;
import de.melteza.mobilesecurity.scan.sideload.SideLoadScan;
import de.melteza.mobilesecurity.submodulesupport.ModulePreferences;
import de.melteza.mobilesecurity.submodulesupport.SubmoduleUtils;
import de.melteza.mobilesecurity.util.AndroidPackageManager;
import de.melteza.mobilesecuritybusiness.R;
import de.melteza.protection.database.b2b.ManagedAppControlDataBase;
import de.melteza.protection.database.b2b.entities.ManagedProtectedApp;
import de.melteza.protection.database.b2c.AppControlDataBase;
import de.melteza.protection.database.b2c.entities.ProtectedApp;
import de.melteza.webprotection.featureinit.WebProtectionFeatureInitializer;
import de.melteza.webprotection.featureinit.WebProtectionInitParams;
import de.melteza.webprotection.protection.service.InterruptionDialogActivity;

import javax.inject.Inject;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import net.danlew.android.joda.JodaTimeAndroid;

/**
 * A [DaggerApplication] class for multi DEX support and dependency injection.
 */
public class App extends DaggerApplication implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Filled through App_MembersInjector, which is why these fields are package-private. They are
     * usable only after super.onCreate() has run the injection.
     */
    @Inject SideLoadScan sideLoadScan;
    @Inject FeatureToggleInteractor featureToggleInteractor;
    @Inject CorePreferences corePreferences;
    @Inject SentryInteractor sentryInteractor;
    @Inject SecurePreferences securePreferences;

    /**
     * Cached simple name used to recognise the interruption dialog among resumed activities.
     */
    private final String interruptionDialogActivityClassName = InterruptionDialogActivity.class.getSimpleName();
    /**
     * Created last in onCreate and used only from the resume path to start the lock or block
     * screen.
     */
    private ProtectionHandler protectionHandler;
    private AndroidPackageManager androidPackageManager;


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed once the base context exists and before classes from
        // secondary dex files are loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        // DaggerApplication injects the @Inject fields here, so every init step below may use
        // them.
        super.onCreate();
        // Must be set before initScanModule, which reads the launcher activity through it.
        androidPackageManager = new AndroidPackageManager(getPackageManager());
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        registerActivityLifecycleCallbacks(this);
        // Firebase has to be initialized before persistFireBaseToken asks FirebaseMessaging for a
        // token.
        initFireBase();
        initUpdateManagerModule();
        initCrashReporting();
        initScanModule();
        initFeatures();
        persistFireBaseToken();
        initJodaTime();
        initAppPreferences();
        protectionHandler = new ProtectionHandler();

        // Whether web protection starts in Play-Store-managed mode is decided from the business
        // flavor string.
        new WebProtectionFeatureInitializer(getApplicationContext())
                .initialize(new WebProtectionInitParams(FlavorDecider.isPlayStoreManaged("business")));
    }

    private void initAppPreferences() {
        corePreferences.setAppName(getString(R.string._app_name));
    }

    private void initCrashReporting() {
        sentryInteractor.initSentry(this);
    }

    private void initFireBase() {
        FirebaseApp.initializeApp(this);
    }

    private void initLogging() {
        // Logging is on when any of three sources says so: the user setting, an installed debug
        // package or an existing debug file. Because this runs on every activity resume, a changed
        // setting takes effect at the next resume.
        LogManager.init(LogConfigurator.createLogConfiguration(
                new InformationPreferences(this).isLoggingEnabled() || DebugPackage.create(this).isInstalled() || DebugFile.create(getApplicationContext()).exists(),
                AdvancedLogOptions.getLogFile(getApplicationContext())
        ));
    }

    /**
     * Hands the update-manager module its preference store and event listener. It then applies the
     * Google freemium OEM option when that flavor check passes, and records the business flavor.
     */
    private void initUpdateManagerModule() {
        de.melteza.um.Module.attachPreferences(new ModulePreferences(this));
        SubmoduleUtils.setUpUpdateManagerEventListener();
        initGoogleFreemiumOemPreference();
        corePreferences.setAppFlavor("business");
    }

    private void initScanModule() {
        // The engine gets the license key string and whether the flavor counts as business. Its
        // notifications are then pointed at the launcher activity found below.
        de.melteza.androidscan.Init.initBD(getApplicationContext(), "YOUR_SCAN_ENGINE_LICENSE_KEY", FlavorDecider.isBusiness("business"));
        EnginePreferences enginePreferences = new EnginePreferences(this.getApplicationContext());
        String launcherActivity = getLauncherActivityName();
        enginePreferences.setNotificationEnabled(true);
        enginePreferences.setNotificationTargetActivity(launcherActivity);
    }

    /**
     * Returns the manifest launcher activity of this package. If the lookup yields null or throws,
     * it falls back to the class chosen by LauncherDecider; for example, a null ActivityInfo goes
     * straight to that fallback.
     */
    private String getLauncherActivityName() {
        try {
            ActivityInfo launcherActivityInfo = androidPackageManager.getLauncherActivityInfo(getPackageName());
            if (launcherActivityInfo != null) {
                return launcherActivityInfo.name;
            }
        } catch (Exception e) {
            Log.error(Flow.CORE, App.class, "Could not read launcher activity intent for application.", e);
        }
        return new LauncherDecider().getLauncherActivity().getCanonicalName();
    }

    /**
     * Initializes the features with the build flavor and the account state.
     */
    private void initFeatures() {
        // The side-load component is set up from the flavor and the account state currently held
        // in secure preferences.
        sideLoadScan.setupSideLoadComponent("business", securePreferences.getAccountState());
        featureToggleInteractor.init(FeatureToggleInteractor.Feature.FEATURE_TOGGLES);
    }

    /**
     * Asynchronously loads the firebase token and stores it in preferences if not already existing.
     */
    private void persistFireBaseToken() {
        // A token is requested only when none is stored or the stored one is empty, so an existing
        // token is not overwritten here.
        if (securePreferences.getFirebaseToken() == null || (securePreferences.getFirebaseToken() != null && securePreferences.getFirebaseToken().isEmpty())) {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                try {
                    // getResult throws when the task failed, so that failure is logged rather than
                    // left unhandled in the listener. A null result stores nothing.
                    if (task.getResult() != null && task.isComplete()) {
                        securePreferences.setFirebaseToken(task.getResult());
                    }
                } catch (Exception e) {
                    Log.error(Flow.CORE, App.class, "Error by getting Firebase Sender ID", e);
                }
            });
        }
    }

    /**
     * Initialize joda time library for android.
     */
    private void initJodaTime() {
        JodaTimeAndroid.init(this);
    }

    /**
     * Checks whether this app is protected by App Control and, if so, triggers the
     * block screen (managed devices) or the lock screen.
     */
    private void checkIfMobileSecurityIsProtected() {
        // MDM-connected devices look up the managed protected-app table; all others use the
        // consumer table. Both lookups are keyed by this app's package name.
        if (corePreferences.isConnectedToMDM()) {
            ManagedAppControlDataBase database = ManagedAppControlDataBase.Companion.getInstance(getApplicationContext());
            if (database != null) {
                // The suspending DAO call is driven from Java with a hand-written Continuation.
                // resumeWith receives the outcome as a plain Object, so the instanceof test
                // ignores a null or failed lookup.
                database.managedProtectedAppsDao().getManagedProtectedApp(getPackageName(), new Continuation<ManagedProtectedApp>() {
                    @NonNull
                    @Override
                    public CoroutineContext getContext() {
                        return EmptyCoroutineContext.INSTANCE;
                    }

                    @Override
                    public void resumeWith(@NonNull Object o) {
                        if (o instanceof ManagedProtectedApp) {
                            triggerBusinessProtection((ManagedProtectedApp) o);
                        }
                    }
                });
            }
        } else {
            AppControlDataBase database = AppControlDataBase.Companion.getInstance(getApplicationContext());
            if (database != null) {
                // Same pattern as the managed branch, against the consumer DAO.
                database.protectedAppsDao().getProtectedAppWithPackageName(getPackageName(), new Continuation<ProtectedApp>() {
                    @NonNull
                    @Override
                    public CoroutineContext getContext() {
                        return EmptyCoroutineContext.INSTANCE;
                    }

                    @Override
                    public void resumeWith(@NonNull Object o) {
                        if (o instanceof ProtectedApp) {
                            triggerLockScreenWhenMobileSecurityIsProtected((ProtectedApp) o);
                        }
                    }
                });
            }
        }

    }

    private void triggerBusinessProtection(ManagedProtectedApp managedProtectedApp) {
        AppControlPreferences appControlPreferences = new AppControlPreferences(getApplicationContext());
        if (appControlPreferences.isManagedAppControlActive() && managedProtectedApp == null) {
            protectionHandler.startBlockScreen(App.this, getPackageName(), true);
            Log.info(Flow.MDM, App.class, "Business block screen triggered for MSA.");
        }
    }

    private void triggerLockScreenWhenMobileSecurityIsProtected(ProtectedApp protectedApp) {
        // The lock screen starts only when this package has an entry that is not currently
        // unlocked.
        if (protectedApp != null && !protectedApp.isUnlocked()) {
            protectionHandler.startLockScreen(App.this, getPackageName());
        }
    }

    private void initGoogleFreemiumOemPreference() {
        boolean isGoogleFreemium = FlavorDecider.isGoogleFreemium("business");
        if (isGoogleFreemium) {
            // For the Google freemium flavor, the OEM partner option is written into the default
            // shared preferences.
            SubmoduleUtils.setOemOptionPartnerToGoogleFreemium(PreferenceManager.getDefaultSharedPreferences(this));
        }
    }

    @Override
    protected AndroidInjector<App> applicationInjector() {
        // Builds the component bound to this application and injects the fields through it before
        // returning it as the injector.
        final AppComponent appComponent = DaggerAppComponent.builder().application(this).build();
        appComponent.inject(this);

        return appComponent;
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        if (activity instanceof DashboardActivity) {
            // Stays true from the dashboard's start until onActivityStopped clears it.
            corePreferences.setDashboardActivityActive(true);
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Otherwise every resumed activity of this app triggers a fresh protected-app lookup.
        if (!isWebProtectionPhishingDialogIsDisplayed(activity)) {
            checkIfMobileSecurityIsProtected();
        }

        // When the SIM card protection trigger is set, the current SIM serial is saved, but only
        // if a LocationManager service is available.
        if (AlarmPlayerService.Companion.getSIM_CARD_PROTECTION_TRIGGER()) {
            LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            AntiTheftPreferences antiTheftPreferences = new AntiTheftPreferences(getApplicationContext());
            if (locationManager != null) {
                new SimCardHandler().saveSimSerialNumber(this, antiTheftPreferences, securePreferences);
            }
        }

        // Any running alarm playback service is stopped whenever one of this app's activities
        // resumes.
        Intent alarmPlayerService = new Intent(this, AlarmPlayerService.class);
        stopService(alarmPlayerService);

        initLogging();
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        if (activity instanceof DashboardActivity) {
            corePreferences.setDashboardActivityActive(false);
        }
    }

    /**
     * Check if Phishing alert dialog of Web Protection is displayed
     * If this alert dialog is shown, the App Control check is skipped
     *
     * @param activity Activity
     * @return true if Phishing alert dialog is displayed, otherwise false
     */
    private boolean isWebProtectionPhishingDialogIsDisplayed(@NonNull Activity activity) {
        // Compares simple names only, so an activity class with the same simple name in another
        // package also counts as the dialog.
        return activity.getClass().getSimpleName().equals(interruptionDialogActivityClassName);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }
}
