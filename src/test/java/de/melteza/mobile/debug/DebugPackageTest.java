package de.melteza.mobile.debug;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DebugPackageTest {

    @Test
    public void followsTheInstallStateOfTheCompanionApp() {
        Context context = RuntimeEnvironment.getApplication();
        DebugPackage debugPackage = DebugPackage.create(context);
        assertFalse(debugPackage.isInstalled());

        PackageInfo companion = new PackageInfo();
        companion.packageName = DebugPackage.DEBUG_PACKAGE_NAME;
        shadowOf(context.getPackageManager()).installPackage(companion);
        assertTrue("read again on each access", debugPackage.isInstalled());

        shadowOf(context.getPackageManager()).deletePackage(DebugPackage.DEBUG_PACKAGE_NAME);
        assertFalse(debugPackage.isInstalled());
    }
}
