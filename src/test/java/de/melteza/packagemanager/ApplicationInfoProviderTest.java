package de.melteza.packagemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ApplicationInfoProviderTest {

    @Test
    public void onlyInstalledAppsWithALauncherActivityAreLaunchable() {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        ShadowPackageManager shadow = shadowOf(packageManager);
        install(shadow, "com.example.mail");
        install(shadow, "com.example.service");
        addLauncherActivity(shadow, "com.example.mail", ".Main");
        addLauncherActivity(shadow, "com.example.mail", ".Compose");
        AndroidPackageManager androidPackageManager = new AndroidPackageManager(packageManager);
        ApplicationInfoProvider provider = new ApplicationInfoProvider();

        List<String> launchable = new ArrayList<>();
        for (ApplicationInfo info : provider.queryAllLaunchableActivities(androidPackageManager)) {
            launchable.add(info.packageName);
        }
        // This app has its own launcher activity too.
        launchable.remove(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals("once per app, however many launcher activities", List.of("com.example.mail"), launchable);
        assertNotNull(provider.queryLaunchableActivity(androidPackageManager, "com.example.mail"));
        assertNull(provider.queryLaunchableActivity(androidPackageManager, "com.example.service"));
        assertNull(provider.queryLaunchableActivity(androidPackageManager, "com.example.missing"));
    }

    private static void install(ShadowPackageManager shadow, String packageName) {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = packageName;
        shadow.installPackage(packageInfo);
    }

    private static void addLauncherActivity(ShadowPackageManager shadow, String packageName, String activity) {
        ComponentName component = new ComponentName(packageName, packageName + activity);
        shadow.addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadow.addIntentFilterForActivity(component, filter);
    }
}
