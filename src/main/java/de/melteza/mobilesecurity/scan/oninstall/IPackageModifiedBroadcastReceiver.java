package de.melteza.mobilesecurity.scan.oninstall;

import de.melteza.mobilesecurity.permission.featurepermissions.FeaturePermissions;

/**
 * The receiver side of an on-install scan, as {@link OnInstallPresenter} drives it.
 */
public interface IPackageModifiedBroadcastReceiver {

	/**
	 * Answers through the presenter's onScanPermissionsGranted or onScanPermissionsNotGranted.
	 */
	void checkPermissions(FeaturePermissions requiredPermissions);

	void bindService(Class<?> service);

	void permissionNotGranted();
}
