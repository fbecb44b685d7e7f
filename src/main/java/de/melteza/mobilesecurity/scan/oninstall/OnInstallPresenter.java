/*
 * Drives an install-triggered scan as a chain of callbacks with the receiver it is given.
 * attemptScan stores the scan parameter and asks the receiver to check scan permissions. The
 * receiver reports back through onScanPermissionsGranted or onScanPermissionsNotGranted. A grant
 * makes the receiver bind the scan service, and its connection then calls onServiceBound to run
 * the scan.
 */
package de.melteza.mobilesecurity.scan.oninstall;

import android.content.Context;

import de.melteza.androidscan.GDataScanService;
import de.melteza.androidscan.ScanParameter;
import de.melteza.mobilesecurity.permission.featurepermissions.FeaturePermissions;
import de.melteza.mobilesecurity.permission.featurepermissions.FeaturePermissionsScan;
import de.melteza.mobilesecurity.scan.IScanInteractor;

public class OnInstallPresenter implements IOnInstallPresenter {

	private IPackageModifiedBroadcastReceiver packageModifiedBroadcastReceiver;

	/**
	 * Kept from attemptScan until onServiceBound; if onServiceBound runs first, scan receives
	 * null.
	 */
	private ScanParameter scanParameter;

	public OnInstallPresenter(IPackageModifiedBroadcastReceiver onInstallComponent) {
		this.packageModifiedBroadcastReceiver = onInstallComponent;
	}

	public void attemptScan(ScanParameter scanParameter) {
		this.scanParameter = scanParameter;
		FeaturePermissions requiredPermissions = new FeaturePermissionsScan();
		packageModifiedBroadcastReceiver.checkPermissions(requiredPermissions);
	}

	public void onServiceBound(Context context, IScanInteractor scanInteractor) {
		scanInteractor.initScan(context);
		scanInteractor.scan(scanParameter);
	}

	public void onScanPermissionsGranted() {
		packageModifiedBroadcastReceiver.bindService(GDataScanService.class);
	}

	public void onScanPermissionsNotGranted() {
		packageModifiedBroadcastReceiver.permissionNotGranted();
	}

	public void onServiceUnbound() {
		//Nothing to do.
	}
}
