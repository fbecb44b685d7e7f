/*
 * Starts an on-install scan when a package is added. onReceive ignores all broadcasts while
 * on-install scanning is disabled; for ACTION_PACKAGE_ADDED it creates an OnInstallPresenter
 * around itself and hands it a scan parameter for the new package. The presenter and this receiver
 * then call back and forth. checkPermissions reports a grant or a denial to the presenter: a grant
 * leads to bindService and then to presenter.onServiceBound with a scan interactor, and a denial
 * leads to permissionNotGranted posting a notification. appContext and presenter are set only in
 * the ACTION_PACKAGE_ADDED branch, so the other methods rely on that branch having run first.
 */
package de.melteza.mobilesecurity.scan.receiver;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import de.melteza.androidscan.EnginePreferences;
import de.melteza.androidscan.GDataScanService;
import de.melteza.androidscan.IGDataScanService;
import de.melteza.androidscan.ScanParameter;
import de.melteza.mobile.encryptedpreferences.SecurePreferences;
import de.melteza.mobile.modularlog.api.Flow;
import de.melteza.mobile.modularlog.api.facade.Log;
import de.melteza.mobilesecurity.base.CorePreferences;
import de.melteza.mobilesecurity.dashboard.view.DashboardActivity;
import de.melteza.mobilesecurity.notification.NotificationHandler;
import de.melteza.mobilesecurity.notification.Notifications;
import de.melteza.mobilesecurity.notification.notifications.BaseNotification;
import de.melteza.mobilesecurity.notification.notifications.NotificationFactory;
import de.melteza.mobilesecurity.permission.PermissionChecker;
import de.melteza.mobilesecurity.permission.featurepermissions.FeaturePermissions;
import de.melteza.mobilesecurity.scan.EngineTypeHandler;
import de.melteza.mobilesecurity.scan.IScanInteractor;
import de.melteza.mobilesecurity.scan.ScanInteractorFactory;
import de.melteza.mobilesecurity.scan.ScanPreferences;
import de.melteza.mobilesecurity.scan.oninstall.IOnInstallPresenter;
import de.melteza.mobilesecurity.scan.oninstall.IPackageModifiedBroadcastReceiver;
import de.melteza.mobilesecurity.scan.oninstall.OnInstallPresenter;
import de.melteza.scan.ScanType;
import de.melteza.scan.enums.EngineType;

import java.util.List;

public class PackageModifiedBroadcastReceiver extends BroadcastReceiver implements IPackageModifiedBroadcastReceiver {

	/**
	 * Holds the application context rather than the broadcast context, so binding and
	 * notifications use a context that outlives onReceive.
	 */
	private Context appContext;

	private ServiceConnection scanServiceConnection;
	IOnInstallPresenter presenter;

	@SuppressLint("UnsafeProtectedBroadcastReceiver")
	public void onReceive(Context context, Intent intent) {
		ScanPreferences preferences = new ScanPreferences(context);
		if(!preferences.isOnInstallScanEnabled()) {
			return;
		}

		final String intentAction = getIntentAction(intent);
		if(intentAction.equalsIgnoreCase(Intent.ACTION_PACKAGE_ADDED)) {
			// Must be set before attemptScan, because the permission check that attemptScan
			// triggers uses appContext.
			this.appContext = context.getApplicationContext();
			this.presenter = new OnInstallPresenter(this);
			ScanParameter scanParameter = getScanParameter(context, getIntentPackageName(intent));

			this.presenter.attemptScan(scanParameter);
		}
	}

	public void bindService(Class<?> service) {
		scanServiceConnection = new ServiceConnection() {

			IGDataScanService scanService;

			@Override
			public void onServiceConnected(ComponentName componentName, IBinder serviceBinder) {
				// Look up the binder of the already running scan service.
				final IBinder peekService = peekService(appContext, new Intent(appContext, GDataScanService.class));

				// If peekService finds no running service, no scan starts, but the connection
				// below is still unbound.
				if(peekService != null) {
					GDataScanService.LocalBinder localBinder = (GDataScanService.LocalBinder) peekService;
					scanService = localBinder.getService();
					Log.debug(Flow.CORE, scanService.getClass(), "Connected to G DATA ScanService.");

					IScanInteractor scanInteractor = ScanInteractorFactory
							.createScanInteractor(scanService, "key_package_modified_receiver_scan_interactor");

					// The presenter initializes the interactor with appContext and scans with the
					// parameter stored by attemptScan.
					presenter.onServiceBound(appContext, scanInteractor);
				}

				// The service was started before binding, so it stays alive without this connection.
				appContext.unbindService(this);
			}

			@Override
			public void onServiceDisconnected(ComponentName componentName) {
				Log.debug(Flow.CORE, scanService.getClass(), "Disconnected from G DATA ScanService.");
				presenter.onServiceUnbound();
				scanService = null;
			}
		};

		Intent scanServiceIntent = new Intent(appContext, GDataScanService.class);
		appContext.startService(scanServiceIntent);

		appContext.bindService(scanServiceIntent, scanServiceConnection, Context.BIND_AUTO_CREATE);
	}

	public void checkPermissions(FeaturePermissions requiredPermissions) {
		// On Android 11 and later, a permission set consisting only of a settings permission is
		// checked by that single permission; otherwise its runtime permissions are checked.
		List<String> filteredMissingPermissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
				requiredPermissions.isOnlySettingsPermission() ?
				new PermissionChecker().filterMissingPermissions(appContext,
						new String[]{requiredPermissions.getSettingsPermission()}) :
				new PermissionChecker().filterMissingPermissions(appContext, requiredPermissions.getRuntimePermissions());

		// An empty list of missing permissions counts as all granted.
		if(filteredMissingPermissions.isEmpty()) {
			presenter.onScanPermissionsGranted();
			return;
		}

		presenter.onScanPermissionsNotGranted();
	}

	public void permissionNotGranted() {
		sendPermissionNotGrantedNotification();
	}

	private void sendPermissionNotGrantedNotification() {
		NotificationHandler notificationHandler = NotificationHandler.newInstance(appContext);
		Intent targetActivity = new Intent(appContext, DashboardActivity.class);
		// Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier pending intent for the
		// dashboard with a new one.
		PendingIntent targetLink = PendingIntent.getActivity(appContext, 0, targetActivity, getPendingIntentFlag());
		BaseNotification baseNotification = NotificationFactory.get(Notifications.SCAN_PERMISSION_NOT_GRANTED, targetLink);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, baseNotification.getChannel());
		notificationHandler.show(appContext, baseNotification, builder);
	}

	private int getPendingIntentFlag() {
		// FLAG_IMMUTABLE is added from Android 12 on, where a pending intent must declare its
		// mutability.
		return Build.VERSION.SDK_INT < Build.VERSION_CODES.S ?
				PendingIntent.FLAG_CANCEL_CURRENT : PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE;
	}

	@NonNull
	private ScanParameter getScanParameter(Context context, String packageName){
		ScanType scanType = ScanType.ON_INSTALL_SCAN;
		CorePreferences corePreferences = new CorePreferences(context);
		SecurePreferences securePreferences = SecurePreferences.getInstance(context);
		EngineType engineType = new EngineTypeHandler().getEngineTypeForScan(corePreferences, securePreferences);
		EnginePreferences enginePreferences = new EnginePreferences(context);
		// The preference stores the disabled state, so it is negated to get the enabled flag that
		// ScanParameter takes.
		boolean isOfflineAsFallbackEnabled = !enginePreferences.isOfflineAsFallbackDisabled();

		return new ScanParameter(engineType, scanType, packageName, isOfflineAsFallbackEnabled);
	}

	private String getIntentPackageName(Intent intent) {
		if(intent == null) {
			return "";
		}

		String dataString = intent.getDataString();

		// Data strings shorter than eight characters give an empty name rather than an exception
		// from substring.
		if(dataString == null || TextUtils.isEmpty(dataString) || dataString.length() < 8) {
			return "";
		}

		// Drops the first eight characters; a data string of exactly eight characters yields an
		// empty name.
		return dataString.substring(8);
	}

	private String getIntentAction(Intent paramIntent) {
		// A null intent yields an empty action, which matches no action in onReceive.
		if(paramIntent == null) {
			return "";
		}
		return paramIntent.getAction();
	}
}
