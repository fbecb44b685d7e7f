/*
 * Builds the information settings screen from one or two preference XML resources and wires each
 * entry: navigation to sub-screens through the host activity callback, an advanced-support entry
 * unlocked by tapping the version entry, support calling with a dialer or a copy/share fallback, a
 * data-tracking opt-in dialog and a purchase-restore entry. onAttach must find the callback on the
 * host, since onResume and sub-screen clicks use it. onCreatePreferences builds the presenter and
 * runs the setup steps in a fixed order. The presenter reports restore results back through the
 * three View methods at the end and is detached in onDestroy.
 */
package de.melteza.mobilesecurity.information.main.view;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceGroup;
import androidx.work.ExistingWorkPolicy;

import javax.inject.Inject;

import de.melteza.mobile.encryptedpreferences.AccountState;
import de.melteza.mobile.encryptedpreferences.SecurePreferences;
import de.melteza.mobile.modularlog.api.Flow;
import de.melteza.mobile.modularlog.api.facade.Log;
import de.melteza.mobilesecurity.di.custom.DaggerPreferenceFragmentCompat;
import de.melteza.mobilesecurity.exception.InterfaceListenerException;
import de.melteza.mobilesecurity.featuretoggle.FeatureTogglePreferences;
import de.melteza.mobilesecurity.flavor.FlavorDecider;
import de.melteza.mobilesecurity.information.InformationPreferences;
import de.melteza.mobilesecurity.information.purchaserestore.PurchaseRestoreInteractor;
import de.melteza.mobilesecurity.launcher.tracking.TrackingInteractor;
import de.melteza.mobilesecurity.license.LicenseCheckWorker;
import de.melteza.mobilesecurity.scan.ScanPreferences;
import de.melteza.mobilesecurity.tracking.ActivateTrackingDialog;
import de.melteza.mobilesecurity.tracking.ActivateTrackingDialogCallback;
import de.melteza.mobilesecurity.util.AndroidPackageManager;
import de.melteza.mobilesecurity.util.IntentUtilities;
import de.melteza.mobilesecuritybusiness.R;
import de.melteza.updatemanager.domain.service.UpdateManagerService;

public class InformationFragment extends DaggerPreferenceFragmentCompat implements InformationContract.View {

    private static final String SHOW_TERMS_OF_USE_KEY = "SHOW_TERMS_OF_USE";
    private InformationContract.Presenter presenter;
    private IInformationFragmentCallback callback;

    /**
     * Taps on the version entry in the current window; the task posted on the first tap sets it
     * back to 0 after 10 seconds.
     */
    private int versionClickCount;
    /**
     * Whether the terms-of-use XML was added; the Mii code returns early and the restore entry
     * stays hidden when this is false.
     */
    private boolean showTermsOfUse;

    @Inject
    InformationPreferences informationPreferences;

    @Inject
    SecurePreferences securePreferences;

    @Inject
    TrackingInteractor trackingInteractor;

    @Inject
    FeatureTogglePreferences featureTogglePreferences;

    @Inject
    UpdateManagerService updateManagerService;

    /**
     * Assigned only when showTermsOfUse is true, then read again on every onResume to mirror the
     * stored acceptance.
     */
    private CheckBoxPreference miiPreference;
    /**
     * Kept so the version-tap counter can reveal the entry later without looking it up again.
     */
    private Preference advancedSupportPreference;

    public InformationFragment() {
    }

    /**
     * The flag goes into the arguments Bundle rather than a field, so it is still there when the
     * system re-creates the fragment.
     */
    public static InformationFragment newInstance(boolean showTermsOfUse) {
        Bundle arguments = new Bundle();
        arguments.putBoolean(SHOW_TERMS_OF_USE_KEY, showTermsOfUse);
        InformationFragment fragment = new InformationFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        Bundle arguments = getArguments();
        // A missing Bundle or a missing key both count as true, so a fragment built with the plain
        // constructor shows the terms of use.
        showTermsOfUse = arguments == null || arguments.getBoolean(SHOW_TERMS_OF_USE_KEY, true);
        if (showTermsOfUse) {
            addPreferencesFromResource(R.xml.information_terms_of_use);
        }
        // Created before the setup steps because the restore entry's click listener calls into it.
        presenter = new InformationPresenter(this, new PurchaseRestoreInteractor(updateManagerService, securePreferences));
        addPreferencesFromResource(R.xml.information_support);
        setupFeedbackPreferences();
        setUpMiiPreference();
        // Runs after both XML resources are loaded and recurses into categories.
        // setUpVersionPreference runs later and replaces the click listener set here for the
        // version key, because a Preference holds a single click listener.
        setDownNavigation(getPreferenceScreen());
        setUpAdvancedSupportSettings();
        setUpVersionPreference();
        setUpCallSupportPreference();
        setUpPurchaseRestoration();
        setupDataTracking();
    }

    private void setupFeedbackPreferences() {
        Preference preference = findPreference(getString(R.string.information_key_feedback));
        if (preference != null) {
            // The feedback entry stays visible in every other flavour.
            if (FlavorDecider.isLitCity("business")) {
                preference.setVisible(false);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the callback; otherwise attaching fails at once instead of
        // failing later in onResume or on a click.
        if (context instanceof IInformationFragmentCallback) {
            this.callback = (IInformationFragmentCallback) context;
        } else {
            throw new InterfaceListenerException(context, IInformationFragmentCallback.class);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        callback.setToolbarTitle(R.string.navigation_menu_information);
        // Re-read on each resume, so the box shows what ScanPreferences holds after returning from
        // another screen.
        syncMiiPreferenceCheckBox();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    private void setUpMiiPreference() {
        if (!showTermsOfUse) {
            return;
        }
        miiPreference = findPreference(getString(R.string.information_key_mii));
        if (miiPreference != null) {
            // Returning false rejects every change, so tapping never toggles the box; its state
            // comes only from syncMiiPreferenceCheckBox.
            miiPreference.setOnPreferenceChangeListener((preference, newValue) -> false);
        }
    }

    private void setUpPurchaseRestoration() {
        final Preference restorePurchasePreference = findPreference(getString(R.string.information_restore_purchase));
        if (restorePurchasePreference != null) {

            final boolean isGoogleAccountPurchaseType = FlavorDecider.isGoogle("business") || FlavorDecider.isGoogleFreemium("business");

            final boolean isExpiredCommercialLicense = securePreferences.getAccountState() == AccountState.EXPIRED;

            // Shown only when all three hold. For example, a Google flavour with an EXPIRED
            // account but showTermsOfUse false still hides the entry.
            if (!isGoogleAccountPurchaseType || !isExpiredCommercialLicense || !showTermsOfUse) {
                restorePurchasePreference.setVisible(false);
            } else {
                restorePurchasePreference.setVisible(true);
                restorePurchasePreference.setOnPreferenceClickListener(preference -> {
                    presenter.restoreGooglePurchase(requireContext());
                    // Returning false leaves the click to the preference's default handling after
                    // the restore starts.
                    return false;
                });
            }
        }
    }

    private void syncMiiPreferenceCheckBox() {
        if (!showTermsOfUse) {
            return;
        }
        ScanPreferences scanPreferences = new ScanPreferences(requireContext());
        miiPreference.setChecked(scanPreferences.isMiiAccepted());
    }

    private void setUpAdvancedSupportSettings() {
        advancedSupportPreference = findPreference(getString(R.string.information_key_advanced_support));
        if (advancedSupportPreference != null) {
            // Visibility comes from the stored flag, so once it is unlocked by version taps it
            // stays visible on later visits.
            advancedSupportPreference.setVisible(informationPreferences.isAdvancedSupportEnabled());
        }
    }

    private void setUpVersionPreference() {
        final Preference versionPreference = findPreference(getString(R.string.information_key_version));
        if (versionPreference != null) {
            versionPreference.setSummary(getString(R.string.version) + "27.10.3.f957ee-business");
            versionPreference.setOnPreferenceClickListener(preference -> {
                enableAdvancedSupportAfterVersionClick();
                return false;
            });
        }
    }

    /**
     * For example, ten taps within 10 seconds of the first one reveal and persist advanced
     * support. With only nine taps, the delayed reset zeroes the count and the next tap starts a
     * new window. Taps after the tenth do nothing until the reset.
     */
    private void enableAdvancedSupportAfterVersionClick() {
        versionClickCount++;
        if (versionClickCount == 1) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> versionClickCount = 0, 10000);
        } else if (versionClickCount == 10) {
            advancedSupportPreference.setVisible(true);
            informationPreferences.enableAdvancedSupport(true);
        }
    }

    private void setupDataTracking() {
        final CheckBoxPreference trackingPreference = findPreference(getString(R.string.preference_key_data_tracking_active));
        if (trackingPreference != null) {
            // The checkbox is set from the dialog's answer, and the same value goes to both stores
            // before trackUpdate runs.
            trackingPreference.setOnPreferenceClickListener(preference -> {
                showTrackingDialog(newTrackingSetting -> {
                    informationPreferences.setTrackingActive(newTrackingSetting);
                    trackingInteractor.setTrackingActive(newTrackingSetting);
                    trackingPreference.setChecked(newTrackingSetting);
                    trackingInteractor.trackUpdate();
                });
                return false;
            });
        } else {
            // Without the entry there is no way to change tracking from this screen, so only an
            // error is logged.
            Log.error(Flow.CORE, InformationFragment.class, "Could not get preference "
              + getString(R.string.preference_key_data_tracking_active));
        }
    }

    private void showTrackingDialog(final ActivateTrackingDialogCallback activateTrackingDialogCallback) {
        ActivateTrackingDialog dialog = new ActivateTrackingDialog();
        dialog.setActivateTrackingDialogCallback(activateTrackingDialogCallback);
        // Not cancelable, so the dialog closes only through its own buttons. showNow commits the
        // transaction at once rather than queuing it.
        dialog.setCancelable(false);
        dialog.showNow(requireActivity().getSupportFragmentManager(), "ActivateTrackingDialog");
    }

    private void setUpCallSupportPreference() {
        final Preference phoneNumberPreference = findPreference(getString(R.string.information_key_call_support));
        if (phoneNumberPreference != null) {

            if (FlavorDecider.isLitCity("business")) {
                phoneNumberPreference.setVisible(false);
            } else {
                phoneNumberPreference.setOnPreferenceClickListener(preference -> {
                    String dialerIntentPrefix = getString(R.string.dialer_intent_prefix);
                    String supportPhoneNumber = getString(R.string.support_phone_number);

                    PackageManager packageManager = requireContext().getPackageManager();
                    AndroidPackageManager androidPackageManager = new AndroidPackageManager(packageManager);

                    IntentUtilities intentUtilities = new IntentUtilities(androidPackageManager);
                    // When some app handles ACTION_DIAL, the number is opened there already filled
                    // in; otherwise the dialog lets the user copy or share it.
                    if (intentUtilities.isIntentActionValid(Intent.ACTION_DIAL)) {
                        openDialer(dialerIntentPrefix, supportPhoneNumber);
                    } else {
                        showPhoneNumberDialog(supportPhoneNumber);
                    }

                    return false;
                });
            }
        }
    }

    private void openDialer(String dialerIntentPrefix, String supportPhoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(dialerIntentPrefix + supportPhoneNumber));
        // Keeps the dialer launched from here out of the recent-apps list.
        intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        startActivity(intent);
    }

    private void showPhoneNumberDialog(String supportPhoneNumber) {
        new AlertDialog.Builder(requireContext())
          .setTitle(R.string.information_title_call_support)
          .setMessage(supportPhoneNumber)
          .setNeutralButton(R.string._cancel, (dialog, which) -> dialog.dismiss())
          .setPositiveButton(R.string._copy, (dialog, which) -> {
              copyToClipboard(supportPhoneNumber);
              Toast.makeText(requireContext(), R.string.toast_copied_number_to_clipboard, Toast.LENGTH_LONG).show();
          })
          .setNegativeButton(getString(R.string._share), (dialog, which) -> {
              startShareAction(getString(R.string.information_dialog_call_support_share_title), supportPhoneNumber);
          })
          .create()
          .show();
    }

    private void copyToClipboard(String supportPhoneNumber) {
        ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The number is both the clip label and its text.
        ClipData clip = ClipData.newPlainText(supportPhoneNumber, supportPhoneNumber);

        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
        }
    }

    private void startShareAction(String title, String supportPhoneNumber) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");

        sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, title);
        sendIntent.putExtra(Intent.EXTRA_TEXT, supportPhoneNumber);

        // Forces a chooser so the user picks the receiving app each time.
        Intent shareIntent = Intent.createChooser(sendIntent, "Share");
        startActivity(shareIntent);
    }

    @SuppressWarnings("PMD.NPathComplexity")
    private void setDownNavigation(@NonNull PreferenceGroup prefScreen) {
        int preferenceCount = prefScreen.getPreferenceCount();

        // Categories are walked recursively, so entries nested at any depth get the sub-screen
        // listener.
        for (int i = 0; i < preferenceCount; i++) {
            Preference preference = prefScreen.getPreference(i);
            if (preference instanceof PreferenceCategory) {
                setDownNavigation((PreferenceCategory) preference);
            } else {
                if (isDirectingToSubScreen(preference.getKey())) {
                    preference.setOnPreferenceClickListener(pref -> {
                        callback.goToSubScreen(pref.getTitle(), pref.getKey());
                        // Returning true marks the click as handled, so no default handling
                        // follows the navigation.
                        return true;
                    });
                }
            }
        }
    }

    /**
     * Compares the key with each string resource; the eight matching entries open a sub-screen
     * through the callback.
     */
    private boolean isDirectingToSubScreen(@NonNull String key) {
        return key.equals(getString(R.string.information_key_eula))
          || key.equals(getString(R.string.information_key_privacy_policy))
          || key.equals(getString(R.string.information_key_mii))
          || key.equals(getString(R.string.information_key_faq))
          || key.equals(getString(R.string.information_key_feedback))
          || key.equals(getString(R.string.information_key_advanced_support))
          || key.equals(getString(R.string.information_key_third_party))
          || key.equals(getString(R.string.information_key_version));
    }

    @Override
    public void showNoGoogleTokenFoundDialog() {
        showDialog(getString(R.string.information_no_token_found), getString(R.string.information_purchase_restore_fail_text));
    }

    @Override
    public void onRestoreSuccess() {
        // REPLACE drops any pending instance of this work, so the licence check runs right after
        // the restore.
        LicenseCheckWorker.scheduleInstantLicenceCheckWorker(ExistingWorkPolicy.REPLACE, requireContext());
        Preference restoreLicencePreference = findPreference(getString(R.string.information_restore_purchase));
        // Hidden after success so the restore cannot be started twice from this screen.
        if (restoreLicencePreference != null) {
            restoreLicencePreference.setVisible(false);
        }
        showDialog(getString(R.string.information_purchase_restore_success), getString(R.string.information_purchase_restore_success_text));
    }

    @Override
    public void showRestoreGoogleAccFailedDialog() {
        showDialog(getString(R.string.information_purchase_restore_fail), getString(R.string.information_purchase_restore_fail_text));
    }

    private void showDialog(String title, String text) {

        Context context = getContext();
        Log.debug(Flow.UNKNOWN, InformationFragment.class, "Starting to show AlertDialog.");

        // getContext is null once the fragment is detached, and then no dialog is shown. Any
        // exception from building or showing it is logged, not rethrown.
        if (context != null) {
            try {
                AlertDialog.Builder dialog = new AlertDialog.Builder(context).setTitle(title).setCancelable(true).setMessage(text)
                  .setPositiveButton(R.string._ok, (dialogInterface, which) -> dialogInterface.dismiss());
                dialog.create().show();
                Log.debug(Flow.UNKNOWN, InformationFragment.class, "AlertDialog should be shown right now.");

            } catch (Exception e) {
                Log.error(Flow.UNKNOWN, getClass(), "Coroutines", e);
            }
        }

    }

}
