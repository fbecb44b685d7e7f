/*
 * Shows the account's license state on a card and reacts to taps on it. updateValues reads the
 * account state and login limit from SecurePreferences. It hands them to a lazily created
 * LicenseStateEvaluator, which supplies the display text, the colors, the visibility of the
 * extend-account row and whether the card is clickable. onCardClicked reads the account state
 * again and branches on it. An expired account opens the purchase screen, while the deactivated,
 * unregistered and on-hold states each open a LicenseErrorDialog configured through one bundle
 * argument; any other state only logs.
 */
package de.melteza.mobilesecurity.activitylog.licensestate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textview.MaterialTextView;

import de.melteza.mobile.encryptedpreferences.AccountState;
import de.melteza.mobile.encryptedpreferences.SecurePreferences;
import de.melteza.mobile.modularlog.api.Flow;
import de.melteza.mobile.modularlog.api.facade.Log;
import de.melteza.mobilesecurity.activitylog.base.CardViewBase;
import de.melteza.mobilesecurity.license.licensetransfer.view.LicenseErrorDialog;
import de.melteza.mobilesecurity.purchase.view.PurchaseActivity;
import de.melteza.mobilesecuritybusiness.R;
import de.melteza.um.utils.Preferences;

import java.util.Date;

public class LicenseStateCard extends CardViewBase {

    /**
     * Created on the first getEvaluator call, not in the constructors.
     */
    private LicenseStateEvaluator licenseStateEvaluator;
    private final SecurePreferences securePreferences;
    /**
     * Source of the device management URL passed to the dialog for a deactivated account.
     */
    private final Preferences preferences;

    /**
     * Both constructors set up the same two preference sources, so the card behaves the same
     * whether built in code or inflated from XML with attributes.
     */
    public LicenseStateCard(final Context context) {
        super(context);
        securePreferences = SecurePreferences.getInstance(context);
        preferences = new Preferences();
    }

    public LicenseStateCard(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        securePreferences = SecurePreferences.getInstance(context);
        preferences = new Preferences();
    }

    @Override
    protected void onCardClicked() {
        // The state is read at tap time rather than reused from the last updateValues, so the
        // branch follows the currently stored state.
        switch (securePreferences.getAccountState()) {
            case DEACTIVATED: {
                showMyGDataDialog(preferences.getDeviceManagementUrl());
                break;
            }
            case EXPIRED: {
                // The purchase screen is started through an intent built on the application
                // context.
                final Intent intent = new Intent(getActivity().getApplicationContext(), PurchaseActivity.class);
                // The flag keeps the purchase screen out of the recent-apps list.
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                getActivity().startActivity(intent);
                break;
            }
            case UNREGISTERED: {
                showSupportInfo();
                break;
            }
            case ON_HOLD: {
                showLicenseOnHoldDialog();
                break;
            }
            // REGISTERED and any other unlisted state land here; updateValues makes the card
            // non-clickable for REGISTERED.
            default:
                Log.debug(Flow.CORE, LicenseStateCard.class, "Navigation not executed cause Account State is not handled.");
                break;
        }
    }

    @Override
    protected LicenseStateEvaluator getEvaluator() {
        // getContext is only used once the evaluator is first needed, and the same instance is
        // reused afterwards.
        if (licenseStateEvaluator == null) {
            licenseStateEvaluator = new LicenseStateEvaluator(getContext());
        }

        return licenseStateEvaluator;
    }

    @Override
    public void updateValues() {
        final MaterialTextView textViewLicenseState = findViewById(R.id.text_view_license_state);
        final MaterialTextView textViewDaysLeft = findViewById(R.id.text_view_days_left);
        final MaterialTextView textViewDaysLeftTitle = findViewById(R.id.text_view_days_left_title);
        final MaterialTextView textViewExtendAccount = findViewById(R.id.text_view_extend_account);
        final AppCompatImageView imageViewExtendAccount = findViewById(R.id.image_view_extend_account);

        // Both values are read fresh on each refresh; a null login limit is rendered by the
        // evaluator as an unlimited license.
        final AccountState accountState = securePreferences.getAccountState();
        final Date loginLimit = securePreferences.getLoginLimit();

        setTextViewValue(textViewLicenseState, getEvaluator().getAccountState(accountState));
        setTextViewValue(textViewDaysLeft, getEvaluator().getLicenseState(loginLimit));
        // Picks the manage-account or extend-account label.
        getEvaluator().setActionNameValue(textViewExtendAccount, accountState);
        // For REGISTERED this shows the days-left title and value and hides the label and its
        // icon; every other state gets the reverse.
        getEvaluator().enableUIElements(accountState, textViewDaysLeft, textViewDaysLeftTitle, textViewExtendAccount,
                imageViewExtendAccount);
        // Taps only have an effect for non-registered accounts, matching the branches in
        // onCardClicked.
        setClickable(getEvaluator().isCardClickable(accountState));
    }

    private void showLicenseOnHoldDialog() {
        final Bundle bundle = new Bundle();
        bundle.putBoolean("LICENSE_ON_HOLD", true);
        final LicenseErrorDialog licenseErrorDialog = new LicenseErrorDialog();
        licenseErrorDialog.setArguments(bundle);
        // The activity is cast to FragmentActivity to reach its support fragment manager, and the
        // dialog is shown with a null tag.
        licenseErrorDialog.show(((FragmentActivity) getActivity()).getSupportFragmentManager(), null);
    }

    private void showMyGDataDialog(final String manageDeviceUrl) {
        // Without a FragmentActivity there is no support fragment manager, so the dialog is
        // skipped and only a debug entry is logged.
        if (getActivity() instanceof FragmentActivity) {
            final Bundle bundle = new Bundle();
            // The URL travels to the dialog under this key, whereas the on-hold and support
            // dialogs get boolean flags instead.
            bundle.putString("SHOW_MY_GDATA", manageDeviceUrl);
            final LicenseErrorDialog licenseErrorDialog = new LicenseErrorDialog();
            licenseErrorDialog.setArguments(bundle);
            licenseErrorDialog.show(((FragmentActivity) getActivity()).getSupportFragmentManager(), null);
        } else {
            Log.debug(Flow.CORE, LicenseStateCard.class, "Could not show MyGdata dialog cause activity wasn't from type FragmentActivity.");
        }
    }

    private void showSupportInfo() {
        if (getActivity() instanceof FragmentActivity) {
            final Bundle bundle = new Bundle();
            // Follows the same pattern as the deactivated case, with a boolean flag as the only
            // argument.
            bundle.putBoolean("CONTACT_SUPPORT", true);
            final LicenseErrorDialog licenseErrorDialog = new LicenseErrorDialog();
            licenseErrorDialog.setArguments(bundle);
            licenseErrorDialog.show(((FragmentActivity) getActivity()).getSupportFragmentManager(), null);
        } else {
            Log.debug(Flow.CORE, LicenseStateCard.class, "Could not show Support dialog cause activity wasn't from type FragmentActivity.");
        }
    }
}
