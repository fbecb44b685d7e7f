package de.melteza.mobilesecurity.license;

import static org.junit.Assert.assertEquals;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class LicenseInteractorTest {

    @Test
    public void remainingDaysOfTheLoginLimit() {
        final Date now = new Date(1_700_000_000_000L);
        // No limit, or the "no end date" limit, is a subscription.
        assertEquals(LicenseInteractor.NO_LIMIT, LicenseInteractor.remainingDays(null, now));
        assertEquals(LicenseInteractor.NO_LIMIT, LicenseInteractor.remainingDays(new Date(Long.MAX_VALUE), now));
        assertEquals(LicenseInteractor.EXPIRED, LicenseInteractor.remainingDays(new Date(now.getTime() - 1), now));
        // A started day counts as a whole one.
        assertEquals(2, LicenseInteractor.remainingDays(new Date(now.getTime() + TimeUnit.HOURS.toMillis(36)), now));
        assertEquals(1, LicenseInteractor.remainingDays(now, now));
    }
}
