/*
 * Drives the activity-log card for app control, choosing between an active layout with live
 * figures and an inactive layout with a status line. On each updateValues call it reads the
 * account state and checks the overdraw permission, the usage-statistics permission and the stored
 * setup flag. When setup is complete and the account is registered, it fills in
 * protected-of-launchable app counts and the unauthorized lock-screen attempt count, coloured red
 * or green. Otherwise it shows a setup prompt or an inactive notice. Both constructors build the
 * same collaborators, and figures come from a lazily created AppControlStateEvaluator.
 */
package de.melteza.mobilesecurity.activitylog.appcontrol;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.textview.MaterialTextView;

import de.melteza.AppControlPreferences;
import de.melteza.lockdetection.UsageStatisticsPermissionChecker;
import de.melteza.mobile.encryptedpreferences.AccountState;
import de.melteza.mobile.encryptedpreferences.SecurePreferences;
import de.melteza.mobilesecurity.activitylog.base.CardViewBase;
import de.melteza.mobilesecurity.activitylog.base.DisplayColor;
import de.melteza.mobilesecurity.appcontrol.AppControlActivity;
import de.melteza.mobilesecurity.permission.OverdrawPermissionChecker;
import de.melteza.mobilesecuritybusiness.R;
import de.melteza.packagemanager.AndroidPackageManager;
import de.melteza.packagemanager.ApplicationInfoProvider;
import de.melteza.protection.AppControlRepository;
import de.melteza.protection.database.b2c.AppControlDataBase;
import de.melteza.protection.database.b2c.daos.ProtectedAppsDao;

public class AppControlStateCard extends CardViewBase {

    private final Context context;
    private final ApplicationInfoProvider applicationInfoProvider;
    private final AndroidPackageManager androidPackageManager;
    private final AppControlRepository appControlRepository;
    /**
     * May hold null when the database singleton is unavailable; it is then passed unchanged to the
     * repository when counting protected apps.
     */
    private final ProtectedAppsDao protectedAppsDao;
    private final AppControlPreferences appControlPreferences;
    private final SecurePreferences securePreferences;
    /**
     * Both text views are looked up again on every updateValues call before any setter uses them,
     * so they stay null until the first update.
     */
    private MaterialTextView protectedAppsTextView;
    private MaterialTextView unauthorizedLockScreenAttemptsTextView;
    private AppControlStateEvaluator appControlStateEvaluator;

    /**
     * Both constructors must set up identical collaborators, so a change to one needs the same
     * change in the other.
     */
    public AppControlStateCard(Context context) {
        super(context);

        this.context = context;

        applicationInfoProvider = new ApplicationInfoProvider();
        androidPackageManager = new AndroidPackageManager(context.getPackageManager());
        appControlRepository = new AppControlRepository();
        protectedAppsDao = getProtectedAppDao(context);
        appControlPreferences = new AppControlPreferences(context);
        securePreferences = SecurePreferences.getInstance(context);

    }

    public AppControlStateCard(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        applicationInfoProvider = new ApplicationInfoProvider();
        androidPackageManager = new AndroidPackageManager(context.getPackageManager());
        appControlRepository = new AppControlRepository();
        protectedAppsDao = getProtectedAppDao(context);
        appControlPreferences = new AppControlPreferences(context);
        securePreferences = SecurePreferences.getInstance(context);
    }

    @Override
    public void updateValues() {
        // The account state is read on every update, so a registration change shows the next time
        // the card refreshes.
        final AccountState accountState = getAccountState(securePreferences);
        protectedAppsTextView = findViewById(R.id.text_view_app_control_value);
        unauthorizedLockScreenAttemptsTextView = findViewById(R.id.text_view_lock_screen_value);
        // A registered account that lacks a permission or the setup flag still takes the else
        // branch, where the setup prompt is shown instead of figures.
        if (isAppControlSetupCompleted(appControlPreferences) && accountState == AccountState.REGISTERED) {
            setAppControlCardState(true);

            setProtectedAppsCount(applicationInfoProvider, androidPackageManager, appControlRepository);

            setUnauthorizedLockScreenAttempts(appControlPreferences);
        } else {
            // Covers both incomplete setup and any non-registered account; setCardState tells them
            // apart by the account state alone.
            setCardState(accountState);
        }
    }

    @Override
    protected void onCardClicked() {
        context.startActivity(new Intent(context, AppControlActivity.class));
    }

    @Override
    protected AppControlStateEvaluator getEvaluator() {
        // Created on first use and then reused, so every count and colour decision goes through
        // one evaluator instance.
        if(appControlStateEvaluator == null) {
            appControlStateEvaluator = new AppControlStateEvaluator();
        }
        return appControlStateEvaluator;
    }

    private AccountState getAccountState(SecurePreferences securePreferences){
        return securePreferences.getAccountState();
    }


    private void setProtectedAppsCount(ApplicationInfoProvider applicationInfoProvider, AndroidPackageManager packageManager, AppControlRepository appControlRepository) {
        // Stays "0" only if the repository is null. Otherwise it is replaced by the evaluator's
        // count from the repository and DAO.
        String protectedAppsCount = "0";
        if (appControlRepository != null) {
            protectedAppsCount = String.valueOf(getEvaluator().getProtectedAppsCount(appControlRepository, protectedAppsDao));
        }
        String installedPackageCount = String.valueOf(getEvaluator().getInstalledPackageCount(applicationInfoProvider, packageManager));
        // For example, 3 protected apps and 40 launchable activities display as "3/40".
        protectedAppsTextView.setText(String.format("%s/%s", protectedAppsCount, installedPackageCount));
    }

    private ProtectedAppsDao getProtectedAppDao(Context context) {
        ProtectedAppsDao protectedAppsDao = null;
        // A null database leaves the DAO null rather than failing during construction.
        AppControlDataBase appControlDataBase = AppControlDataBase.Companion.getInstance(context);
        if (appControlDataBase != null) {
            protectedAppsDao = appControlDataBase.protectedAppsDao();
        }
        return protectedAppsDao;
    }

    private void setUnauthorizedLockScreenAttempts(AppControlPreferences appControlPreferences) {
        // The count is turned into text once and reused for the label and for the colour check, so
        // both always agree. For example, "0" gets the positive colour and "2" the error colour.
        String unauthorizedLockScreenAttemptsCount = String.valueOf(getEvaluator().getUnauthorizedLockScreenAttempts(appControlPreferences));
        unauthorizedLockScreenAttemptsTextView.setText(unauthorizedLockScreenAttemptsCount);
        setColorForUnauthorizedLockScreenAttemptsTextView(unauthorizedLockScreenAttemptsTextView, unauthorizedLockScreenAttemptsCount);
    }

    private void setColorForUnauthorizedLockScreenAttemptsTextView(MaterialTextView unauthorizedAttemptsTextView, String unauthorizedLockScreenAttemptsCount) {
        if (getEvaluator().isUnauthorizedAttemptsReported(unauthorizedLockScreenAttemptsCount)) {
            unauthorizedAttemptsTextView.setTextColor(ContextCompat.getColor(context, DisplayColor.ERROR.getColorValue()));
        } else {
            unauthorizedAttemptsTextView.setTextColor(ContextCompat.getColor(context, DisplayColor.POSITIVE.getColorValue()));
        }
    }

    private void setCardState(AccountState accountState) {
        setAppControlCardState(false);

        final MaterialTextView stateTextView = findViewById(R.id.text_view_app_control_state);
        // Reached only when setup is incomplete or the account is not registered. A registered
        // account here means setup is missing, so it gets the setup-link text and colour. Any
        // other state gets the inactive text in the error colour.
        if (accountState == AccountState.REGISTERED) {
            stateTextView.setText(context.getText(R.string.activity_log_app_control_setup));
            stateTextView.setTextColor(ContextCompat.getColor(context, R.color.app_control_card_setup_link));
        } else {
            stateTextView.setText(context.getText(R.string.activity_log_app_control_inactive));
            stateTextView.setTextColor(ContextCompat.getColor(context, DisplayColor.ERROR.getColorValue()));
        }
    }

    private void setAppControlCardState(boolean active) {
        // Exactly one of the two layouts is visible after each call; the hidden one is set to GONE
        // so it takes no space.
        ConstraintLayout activeLayout = findViewById(R.id.app_control_active_layout);
        ConstraintLayout inactiveLayout = findViewById(R.id.app_control_inactive);
        if (active) {
            activeLayout.setVisibility(View.VISIBLE);
            inactiveLayout.setVisibility(View.GONE);
        } else {
            activeLayout.setVisibility(View.GONE);
            inactiveLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Public so other code can ask for the same readiness rule. The three checks run in order and
     * stop at the first false, and fresh permission checkers are created on each call.
     */
    public boolean isAppControlSetupCompleted(AppControlPreferences appControlPreferences) {
        return new OverdrawPermissionChecker(context).isOverdrawPermissionGranted() && new UsageStatisticsPermissionChecker(context).isUsageStatisticsPermissionGranted() && isInitialAppControlSetupCompleted(appControlPreferences);
    }

    private boolean isInitialAppControlSetupCompleted(AppControlPreferences appControlPreferences) {
        return appControlPreferences.isSetupCompleted();
    }

}
