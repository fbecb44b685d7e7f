/*
 * Runs one signature update with the account and client data in SignaturesUpdateParameter and
 * converts the integer status from Signatures.execute into a SignaturesUpdateResult. attemptUpdate
 * checks connectivity first and returns ERROR_NO_CONNECTION without calling execute when one of
 * the three no-connection states is reported.
 */
package de.melteza.mobilesecurity.scan.signatures;

import de.melteza.mobilesecurity.util.connectivity.NetworkConnectivity;
import de.melteza.mobilesecurity.util.connectivity.NetworkManager;
import de.melteza.um.update.Signatures;

import java.util.Locale;

class SignaturesUpdateInteractor {
	private SignaturesUpdateParameter updateParameter;
	private Signatures signatures;
	private NetworkManager networkManager;

	SignaturesUpdateInteractor(final NetworkManager networkManager, final Signatures signatures,
	                           final SignaturesUpdateParameter updateParameter) {
		this.networkManager = networkManager;
		this.signatures = signatures;
		this.updateParameter = updateParameter;
	}

	SignaturesUpdateResult attemptUpdate() {
		NetworkConnectivity networkConnectivity = networkManager.getNetworkConnection();

		switch (networkConnectivity) {
			case NO_NETWORK:
			case WIFI_NO_CONNECTION:
			case CELLULAR_NO_CONNECTION:
				return SignaturesUpdateResult.ERROR_NO_CONNECTION;
			// Every other connectivity state, including any not listed here, goes on to the
			// update.
			default:
				int result = executeSignatureUpdate();
				return mapResult(result);
		}
	}

	// Maps the status codes returned by Signatures.execute
	private SignaturesUpdateResult mapResult(int result) {
		// Any status other than the three listed maps to ERROR_UNKNOWN.
		switch (result) {
			case Signatures.UPDATED:
				return SignaturesUpdateResult.SUCCEED;
			case Signatures.UP_TO_DATE:
				return SignaturesUpdateResult.ALREADY_UPDATED;
			case 5725:
				return SignaturesUpdateResult.LICENSE_FAULT;
			default:
				return SignaturesUpdateResult.ERROR_UNKNOWN;
		}
	}

	private int executeSignatureUpdate() {
		// The locale passed is the device default at call time, and the returned int goes to
		// mapResult.
		return signatures.execute(updateParameter.getUsername(),
				updateParameter.getPassword(),
				updateParameter.getComputerId(),
				Locale.getDefault(),
				"27.10.3.f957ee",
				updateParameter.getClientIdentifier());
	}
}
