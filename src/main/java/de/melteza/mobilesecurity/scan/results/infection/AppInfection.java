/*
 * Represents an infection that is an installed app, identified by the APK path it was found at.
 * Each device-facing method looks up the installed package for that path afresh through
 * AndroidPackageManager. delete opens the system uninstall dialog, getIcon and getName use the
 * app's icon and label, and exists tells whether the package is still installed. Fallbacks apply
 * when no package is found or no context is given. Room stores instances in the app_infection
 * table, and CREATOR rebuilds them from a Parcel.
 */
package de.melteza.mobilesecurity.scan.results.infection;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.room.Entity;

import de.melteza.mobilesecurity.util.AndroidPackageManager;
import de.melteza.mobilesecuritybusiness.R;
import de.melteza.scan.ScanType;

/**
 * Implementation of {@link Infection} to represent an app.
 */
@Entity(tableName = "app_infection")
public class AppInfection extends Infection {
    /**
     * Passed to InfectionBuilder.build; any type string other than FileInfection.TYPE also yields
     * an AppInfection.
     */
    public static final String TYPE = "APP_INFECTION";
    /**
     * Fallback display name used by getName whenever no app label is available.
     */
    private static final String BASE_APK_NAME = "base.apk";

    /**
     * Creator of this object
     */
    public static final Creator<Infection> CREATOR = new Creator<Infection>() {
        @Override
        public AppInfection createFromParcel(final Parcel source) {
            // The private constructor reads the fields in the order Infection.writeToParcel writes
            // them.
            return new AppInfection(source);
        }

        @Override
        public AppInfection[] newArray(final int size) {
            return new AppInfection[size];
        }
    };

    public AppInfection(final String detectionName,
                        final String detectionNameHash,
                        final String path,
                        final String category,
                        final boolean malware,
                        final boolean ignored,
                        final boolean shownToUser,
                        final ScanType scanType,
                        final long firstFound) {
        super(detectionName, detectionNameHash, path, category, malware, ignored, shownToUser, scanType, firstFound);
    }

    private AppInfection(final Parcel source) {
        super(source);
    }

    /**
     * Starts the uninstall dialog for the app of this infection.
     *
     * @param context The {@link Context}
     */
    @Override
    public boolean delete(final Context context) {
        final AndroidPackageManager packageManager = new AndroidPackageManager(context.getPackageManager());
        final PackageInfo installedPackage = packageManager.getInstalledPackageInfoFromPath(getPath());

        if (installedPackage != null) {
            // Example: package com.example.app gives the URI package:com.example.app, which names
            // the app for ACTION_DELETE.
            final Uri packageUri = Uri.parse("package:" + installedPackage.packageName);
            final Intent removeIntent = new Intent(Intent.ACTION_DELETE, packageUri);
            // Needed because context need not be an Activity, and Android refuses to start an
            // activity from a non-Activity context without a new task.
            removeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(removeIntent);
            // True means only that the dialog was started; the app stays installed until the user
            // confirms, which is why ScanResultInteractor checks exists afterwards.
            return true;
        }

        return false;
    }

    @Override
    public Drawable getIcon(final Context context) {
        final AndroidPackageManager packageManager = new AndroidPackageManager(context.getPackageManager());
        final PackageInfo installedPackage = packageManager.getInstalledPackageInfoFromPath(getPath());

        if (installedPackage != null) {
            final Drawable drawable = packageManager.getAppIcon(installedPackage.packageName);

            if (drawable != null) {
                return drawable;
            }
        }

        // Used both when no package is installed at the path and when the package yields no icon.
        return ContextCompat.getDrawable(context, R.drawable.ic_file_infection);
    }

    @Override
    public boolean exists(final Context context) {
        // Without a context the app is reported absent, and ScanResultInteractor treats an absent
        // infection as removed.
        if (context == null) {
            return false;
        }

        final AndroidPackageManager packageManager = new AndroidPackageManager(context.getPackageManager());
        final PackageInfo installedPackage = packageManager.getInstalledPackageInfoFromPath(getPath());
        return installedPackage != null;
    }

    @Override
    public String getName(final Context context) {
        if (context == null) {
            return BASE_APK_NAME;
        }

        final AndroidPackageManager packageManager = new AndroidPackageManager(context.getPackageManager());
        final PackageInfo installedPackage = packageManager.getInstalledPackageInfoFromPath(getPath());
        String applicationName = (installedPackage != null)
                ? packageManager.getApplicationLabel(installedPackage.packageName)
                : BASE_APK_NAME;

        // Covers a package whose label comes back null or empty.
        if (TextUtils.isEmpty(applicationName)) {
            applicationName = BASE_APK_NAME;
        }

        return applicationName;
    }

    /**
     * Returns the package name of the installed app at this infection's path, or an empty string if none.
     */
    public String getPackageName(final Context context) {
        // context must not be null here, since it is used without the check the other lookups
        // make.
        final AndroidPackageManager packageManager = new AndroidPackageManager(context.getPackageManager());
        final PackageInfo installedPackage = packageManager.getInstalledPackageInfoFromPath(getPath());
        return installedPackage == null ? "" : installedPackage.packageName;
    }
}
