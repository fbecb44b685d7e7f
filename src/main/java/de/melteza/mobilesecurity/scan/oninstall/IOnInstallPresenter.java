package de.melteza.mobilesecurity.scan.oninstall;

import android.content.Context;

import de.melteza.androidscan.ScanParameter;
import de.melteza.mobilesecurity.scan.IScanInteractor;

/**
 * Drives an on-install scan. attemptScan checks permissions first; only the granted path leads to
 * onServiceBound, which scans with the parameter passed to attemptScan.
 */
public interface IOnInstallPresenter {

	/**
	 * This method will check the premises to perform a scan.
	 * In case of missing premises, this method will initialize the UI interaction.
	 */
	void attemptScan(ScanParameter scanParameter);

	/**
	 * This method is called when the Presenter was able to fulfill its required permissions for performing a scan.
	 */
	void onScanPermissionsGranted();

	/**
	 * This method is called when the Presenter was unable to fulfill its required permissions for performing a scan.
	 */
	void onScanPermissionsNotGranted();

	/**
	 * This method is called when the Presenter has a valid context and a valid scan interactor.
	 * The presenter can now start a scan as often as he wants, until all references are cleared.
	 *
	 * @param context             Android context.
	 * @param scanServiceIntroBox can perform scan actions.
	 */
	void onServiceBound(Context context, IScanInteractor scanServiceIntroBox);

	/**
	 * This method is called when the presenter has been disconnected from its buffered context and scan service interactor.
	 */
	void onServiceUnbound();
}
