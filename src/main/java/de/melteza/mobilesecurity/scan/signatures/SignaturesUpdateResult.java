package de.melteza.mobilesecurity.scan.signatures;

/**
 * Outcome of a signatures update. Broadcast by its ordinal, so the order must not change.
 */
public enum SignaturesUpdateResult {
	SUCCEED,
	ALREADY_UPDATED,
	LICENSE_FAULT,
	ERROR_NO_CONNECTION,
	ERROR_UNKNOWN
}
