package de.melteza.mobilesecurity.scan.results.view;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;

import de.melteza.mobilesecurity.navigation.FragmentInteractor;
import de.melteza.mobilesecurity.navigation.ToolbarItem;
import de.melteza.mobilesecurity.navigation.view.NavigationActivity;
import de.melteza.mobilesecurity.permission.PermissionCallback;
import de.melteza.mobilesecurity.permission.featurepermissions.FeaturePermissions;
import de.melteza.mobilesecuritybusiness.R;

/**
 * ScanResultActivity extends NavigationActivity which consists of the infection list with a toolbar option for deleting all infections
 * at once.
 */
public class ScanResultActivity extends NavigationActivity implements FragmentInteractor {
    /**
     * This is replaced on every showScanResultFragment call, so the delete-all toolbar action
     * always targets the latest fragment.
     */
    private InfectionListFragment infectionListFragment;

    /**
     * Static method to get the corresponding pending intent of this activity which can be used for the notification to
     * open the {@link ScanResultActivity}.
     * @param context context where the pending intent is fired.
     * @return the pending intent to open the {@link ScanResultActivity}.
     */
    public static PendingIntent getPendingIntentToShowResults(Context context) {
        Intent openActivityIntent = new Intent(context, ScanResultActivity.class);
        // NEW_TASK is required because the intent may be started from a non-activity context such
        // as a notification.
        openActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // A fixed request code 0 with the same component means every call shares one
        // PendingIntent. FLAG_UPDATE_CURRENT replaces its extras.
        return PendingIntent.getActivity(context, 0, openActivityIntent, getPendingIntentFlag());
    }

    /**
     * From Android "S" on, the pending intent from the notification must state its mutability,
     * so it is marked as immutable there.
     * @return default flag if the SDK is lower than Android S else the FLAG_IMMUTABLE is set.
     */
    public static int getPendingIntentFlag() {
        // From API 31 (S) on, the platform rejects PendingIntents that state no mutability flag.
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) ?
                PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
    }

    /**
     * Since this activity has different fragment with one single toolbar we define a simple toolbar title
     * per fragment which is handled inside the fragment.
     * @param titleRessourceId new toolbar title which should be shown.
     */
    @Override
    public void setToolbarTitle(int titleRessourceId) {
        setNavToolbarTitle(titleRessourceId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs on recreation too. The fragment is replaced rather than added, and the field
        // is always set before the menu can use it.
        showScanResultFragment();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        addToolbarItem(new ToolbarItem(getString(R.string.scan_result_menu_delete_all), R.drawable.ic_scan_delete_all) {
            @Override
            public void onClick() {
                infectionListFragment.deleteAllInfections();
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected int getNavToolbarTitle() {
        return R.string.scan_result_title;
    }

    /**
     * onNewIntent is called if the notification is clicked and the activity is already created.
     * Therefore a new fragment needs to be displayed.
     * @param intent which is used to override the current intent in this activity.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // setIntent makes later getIntent() calls return the notification's intent instead of the
        // original one.
        setIntent(intent);
        showScanResultFragment();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void refreshActivityInformation() {
        updateNavigationHeaderInformation();
    }

    /** {@inheritDoc} */
    @Override
    public void requestPermissions(FeaturePermissions permission, PermissionCallback permissionCallback) {
        startPermissionRequest(permission, permissionCallback);
    }

    /** Method handles the fragment transaction to display the corresponding fragment. */
    private void showScanResultFragment() {
        infectionListFragment = InfectionListFragment.newInstance(InfectionListFragment.InfectionViewMode.SCAN_RESULT);
        replaceFragment(infectionListFragment, false, true);
    }
}
