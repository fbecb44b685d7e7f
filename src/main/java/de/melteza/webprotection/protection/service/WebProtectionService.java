package de.melteza.webprotection.protection.service;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.accessibility.AccessibilityEvent;

import de.melteza.antiphishing.ServerRegion;
import de.melteza.antiphishing.UrlRepository;
import de.melteza.mobile.encryptedpreferences.SecurePreferences;
import de.melteza.mobile.modularlog.api.Flow;
import de.melteza.mobile.modularlog.api.facade.Log;
import de.melteza.webprotection.WebProtectionPreferences;
import de.melteza.webprotection.business.WebProtectionCommonReportSender;

import java.util.Locale;

/**
 * Accessibility service that watches browser windows. It opens the interruption dialog when the
 * interactor reports a phishing URL.
 */
public class WebProtectionService extends AccessibilityService implements
                                                              WebProtectionInteractor.Callback {

    private SecurePreferences securePreferences;
    private WebProtectionInteractor webProtectionInteractor;
    private WebProtectionPreferences webProtectionPreferences;

    @Override
    public void onCreate() {
        super.onCreate();
        // The server region comes from the device locale when the service is created. A later
        // locale change is not picked up until the service is recreated.
        UrlRepository urlRepository =
                UrlRepository.Companion.getInstance(getFilesDir(), ServerRegion.Companion.forLocale(Locale.getDefault()), isDebug(),
                        false);
        webProtectionPreferences = new WebProtectionPreferences(this);
        securePreferences = SecurePreferences.getInstance(this);
        webProtectionInteractor =
                new WebProtectionInteractor(new AccessibilityUrlExtractor(), urlRepository, new TemporaryWhitelist(), this, securePreferences);
        Log.debug(Flow.WEB_PROTECTION, getClass(), "AccessibilityService created");
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        // Events are dropped, not queued, while protection is off or the network check fails.
        if (webProtectionPreferences.isWebProtectionEnabled() && isNetworkStatusOk()) {
            webProtectionInteractor.onAccessibilityEvent(event);
        }
    }

    /**
     * Returns false when there is no ConnectivityManager or no active network. With wifi-only set,
     * only unmetered networks pass.
     */
    private boolean isNetworkStatusOk() {
        boolean networkStatusOk = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            if (connectivityManager.getActiveNetwork() == null) {
                networkStatusOk = false;
            } else {
                networkStatusOk = !webProtectionPreferences.isWifiOnly() || !connectivityManager.isActiveNetworkMetered();
            }
        }
        return networkStatusOk;
    }

    @Override
    public void onServiceConnected() {
        AccessibilityServiceInfo info = getServiceInfo();
        // View ids must be reported because detectors match on id names such as "url_".
        // Not-important views are included so address-bar nodes reach the service.
        info.flags = info.flags | AccessibilityServiceInfo.FLAG_INCLUDE_NOT_IMPORTANT_VIEWS | AccessibilityServiceInfo.FLAG_REPORT_VIEW_IDS;
        setServiceInfo(info);
    }

    @Override
    public void onInterrupt() {
        Log.debug(Flow.WEB_PROTECTION, getClass(), "AccessibilityService interrupted");
    }

    @Override
    public void onPhishingPageFound(String url, String packageName) {
        Intent intent = new Intent(this, InterruptionDialogActivity.class);
        // NEW_TASK is required to start an activity from a service. CLEAR_TASK replaces any dialog
        // task that is already open.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("PACKAGE_ORIGIN", packageName);
        intent.putExtra("URL", url);
        // The report is sent before the dialog is started.
        WebProtectionCommonReportSender.sendCommonReport(getApplicationContext(), url);
        startActivity(intent);
    }

    private boolean isDebug() {
        return false;
    }

}
