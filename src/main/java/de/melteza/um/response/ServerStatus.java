package de.melteza.um.response;

/**
 * Status codes the update manager answers with, besides 0 for success.
 */
public final class ServerStatus {

    public static final int ErrLoginExpired = 5712;

    public static final int ErrLicenseExpired = 5715;

    public static final int ErrAccountIsOnHold = 5730;

    private ServerStatus() {
    }
}
