package de.melteza.packagemanager.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import de.melteza.packagemanager.AndroidPackageManager;
import de.melteza.packagemanager.PermissionGroup;

@RunWith(RobolectricTestRunner.class)
public class PermissionGroupExtractorTest {
    private static final String PACKAGE = "com.example.messenger";
    private static final int UID = 10123;

    @Test
    public void groupIsGrantedWhenAnyOfItsPermissionsIsGranted() {
        Context context = RuntimeEnvironment.getApplication();
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = PACKAGE;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = PACKAGE;
        packageInfo.applicationInfo.uid = UID;
        packageInfo.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        packageInfo.requestedPermissions = new String[]{
                Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS,
                Manifest.permission.CAMERA, Manifest.permission.INTERNET, Manifest.permission.RECORD_AUDIO};
        packageInfo.requestedPermissionsFlags = new int[]{
                0, PackageInfo.REQUESTED_PERMISSION_GRANTED,
                0, PackageInfo.REQUESTED_PERMISSION_GRANTED, PackageInfo.REQUESTED_PERMISSION_GRANTED};
        shadowOf(packageManager).installPackage(packageInfo);
        AndroidPackageManager androidPackageManager = new AndroidPackageManager(packageManager);
        PermissionGroupExtractor extractor = new PermissionGroupExtractor();

        Map<PermissionGroup, Boolean> groups =
                extractor.extractPermissionGroupsWithGrantState(PACKAGE, androidPackageManager, null, null);
        assertEquals(Map.of(PermissionGroup.CONTACTS, true, PermissionGroup.CAMERA, false,
                PermissionGroup.MICROPHONE, true, PermissionGroup.SYSTEM_APP, true), groups);

        // A granted permission whose app op is switched off counts as denied; an active device
        // admin adds DEVICE_ADMIN.
        AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
        shadowOf(appOpsManager).setMode(AppOpsManager.OPSTR_RECORD_AUDIO, UID, PACKAGE, AppOpsManager.MODE_IGNORED);
        DevicePolicyManager devicePolicyManager = context.getSystemService(DevicePolicyManager.class);
        shadowOf(devicePolicyManager).setActiveAdmin(new ComponentName(PACKAGE, PACKAGE + ".Admin"));
        groups = extractor.extractPermissionGroupsWithGrantState(PACKAGE, androidPackageManager, devicePolicyManager, appOpsManager);
        assertEquals(false, groups.get(PermissionGroup.MICROPHONE));
        assertEquals(true, groups.get(PermissionGroup.CONTACTS));
        assertEquals(true, groups.get(PermissionGroup.DEVICE_ADMIN));

        assertTrue("not installed", extractor.extractPermissionGroupsWithGrantState(
                "com.example.missing", androidPackageManager, null, null).isEmpty());
    }
}
