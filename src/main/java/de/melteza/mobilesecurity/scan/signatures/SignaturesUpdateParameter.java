package de.melteza.mobilesecurity.scan.signatures;

/**
 * What the update server needs to know of this installation for a signatures update.
 */
class SignaturesUpdateParameter {
	private final int computerId;
	private final ClientIdentifier clientIdentifier;
	private final String username;
	private final String password;

	SignaturesUpdateParameter(final int computerId, final ClientIdentifier clientIdentifier,
	                          final String username, final String password) {
		this.computerId = computerId;
		this.clientIdentifier = clientIdentifier;
		this.username = username;
		this.password = password;
	}

	int getComputerId() {
		return computerId;
	}

	ClientIdentifier getClientIdentifier() {
		return clientIdentifier;
	}

	String getUsername() {
		return username;
	}

	String getPassword() {
		return password;
	}
}
