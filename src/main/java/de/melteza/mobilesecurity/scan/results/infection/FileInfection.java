/*
 * Represents an infection that is a single file, working directly on its path in the file system.
 * The context arguments are used only to load the icon. Room stores instances in the
 * file_infection table, and CREATOR rebuilds them from a Parcel.
 */
package de.melteza.mobilesecurity.scan.results.infection;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;

import androidx.core.content.ContextCompat;
import androidx.room.Entity;

import de.melteza.mobilesecuritybusiness.R;
import de.melteza.scan.ScanType;

import java.io.File;

/**
 * Implementation of {@link Infection} to represent a file.
 */
@Entity(tableName = "file_infection")
public class FileInfection extends Infection {
    /**
     * InfectionBuilder.build creates a FileInfection only when given exactly this string; anything
     * else becomes an AppInfection.
     */
    public static final String TYPE = "FILE_INFECTION";

    /**
     * Creator of this object
     */
    public static final Creator<Infection> CREATOR = new Creator<Infection>() {
        @Override
        public FileInfection createFromParcel(final Parcel source) {
            return new FileInfection(source);
        }

        @Override
        public FileInfection[] newArray(final int size) {
            return new FileInfection[size];
        }
    };

    public FileInfection(final String detectionName,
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

    private FileInfection(final Parcel source) {
        super(source);
    }

    /**
     * Delete this file infection from the device.
     *
     * @param context The {@link Context}
     */
    @Override
    public boolean delete(final Context context) {
        // Returns false when the file is absent or cannot be deleted, for example a non-empty
        // directory.
        return new File(getPath()).delete();
    }

    @Override
    public Drawable getIcon(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.ic_scan_file_infection);
    }

    @Override
    public boolean exists(Context context) {
        // Checks the file system only, so a file removed by any other means also counts as gone.
        return new File(getPath()).exists();
    }

    @Override
    public String getName(Context context) {
        final String path = getPath();

        if (!path.isEmpty()) {
            // Takes the text after the last '/'. For example, /sdcard/Download/x.apk gives x.apk,
            // while a path with no '/' gives index -1 + 1 = 0 and so returns the whole path.
            return path.substring(path.lastIndexOf('/') + 1);
        }

        return "";
    }
}
