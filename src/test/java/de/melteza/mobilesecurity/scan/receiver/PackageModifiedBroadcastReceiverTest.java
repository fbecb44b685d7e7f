package de.melteza.mobilesecurity.scan.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Process;

import de.melteza.androidscan.GDataScanService;
import de.melteza.mobile.crypto.FakeAndroidKeyStore;
import de.melteza.mobilesecurity.scan.ScanPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PackageModifiedBroadcastReceiverTest {
    private Application context;
    private NotificationManager notificationManager;

    @Before
    public void setUp() {
        FakeAndroidKeyStore.install();
        context = RuntimeEnvironment.getApplication();
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Environment.isExternalStorageManager looks the app up by its uid.
        shadowOf(context.getPackageManager()).setPackagesForUid(Process.myUid(), context.getPackageName());
    }

    @Test
    public void anAddedPackageIsScannedOnlyWhenAllowedAndPermitted() {
        final Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.new"));

        new PackageModifiedBroadcastReceiver().onReceive(context, added);
        assertNull("on-install scan is off", shadowOf(context).getNextStartedService());

        new ScanPreferences(context).setOnInstallScanEnabled(true);
        setAllFilesAccess(AppOpsManager.MODE_ERRORED);
        new PackageModifiedBroadcastReceiver().onReceive(context, added);
        assertNull(shadowOf(context).getNextStartedService());
        assertEquals("a missing permission is notified", 1, notificationManager.getActiveNotifications().length);

        setAllFilesAccess(AppOpsManager.MODE_ALLOWED);
        new PackageModifiedBroadcastReceiver().onReceive(context, added);
        final Intent started = shadowOf(context).getNextStartedService();
        assertEquals(GDataScanService.class.getName(), started.getComponent().getClassName());
        assertTrue(shadowOf(context).getBoundServiceConnections().size() > 0);
    }

    private void setAllFilesAccess(final int mode) {
        shadowOf(context.getSystemService(AppOpsManager.class))
                .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), context.getPackageName(), mode);
    }
}
