package de.melteza.mobilesecurity.license;

import de.melteza.mobile.encryptedpreferences.SecurePreferences;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Reads the licence limit of the account as the remaining days the account settings show.
 */
public class LicenseInteractor {

    /** No limit: the licence runs as a subscription. */
    static final int NO_LIMIT = -2;

    /** The limit has passed. */
    static final int EXPIRED = -1;

    // Limits after this date stand for "no end date" (LicenseCheckInteractor stores Long.MAX_VALUE)
    private static final Date MAX_LIMITED_DATE = new Date(9131164400000L);

    private final SecurePreferences securePreferences;

    public LicenseInteractor(final SecurePreferences securePreferences) {
        this.securePreferences = securePreferences;
    }

    public void getLoginLimit(final Callback callback) {
        callback.onAccountRemainingDays(remainingDays(securePreferences.getLoginLimit(), new Date()));
    }

    /**
     * A started day counts as a whole one: 1.5 days left gives 2, the last hours of the limit's
     * day give 1.
     */
    static int remainingDays(final Date loginLimit, final Date now) {
        if (loginLimit == null || loginLimit.after(MAX_LIMITED_DATE)) {
            return NO_LIMIT;
        }
        final long difference = loginLimit.getTime() - now.getTime();
        if (difference < 0) {
            return EXPIRED;
        }
        return (int) (TimeUnit.MILLISECONDS.toDays(difference) + 1);
    }

    public interface Callback {
        void onAccountRemainingDays(int remainingDays);
    }
}
