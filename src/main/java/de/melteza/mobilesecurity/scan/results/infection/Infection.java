package de.melteza.mobilesecurity.scan.results.infection;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import de.melteza.scan.ScanType;

import java.util.Objects;

/**
 * Common base class for infections ({@link AppInfection} and {@link FileInfection}).
 */
public abstract class Infection implements Parcelable {
    /**
     * Values the builder substitutes when detection name, category or path are null or empty.
     */
    private static final String INFECTION_DETECTION_NAME_DEFAULT_VALUE = "INFECTION_DETECTION_NAME_DEFAULT_VALUE";
    private static final String INFECTION_CATEGORY_DEFAULT_VALUE = "INFECTION_DETECTION_NAME_DEFAULT_VALUE";
    private static final String INFECTION_PATH_DEFAULT_VALUE = "INFECTION_DETECTION_NAME_DEFAULT_VALUE";

    @ColumnInfo(name = "detection_name")
    private final String detectionName;

    @ColumnInfo(name = "detection_name_hash")
    private final String detectionNameHash;

    /**
     * Path is the primary key, so each table holds at most one row per path. Room requires it to
     * be non-null.
     */
    @NonNull
    @ColumnInfo(name = "path")
    @PrimaryKey
    private final String path;

    @ColumnInfo(name = "category")
    private final String category;

    @ColumnInfo(name = "malware")
    private final boolean malware;

    /**
     * Unlike the final fields, ignored, shownToUser, scanType and firstFound can change after
     * creation.
     */
    @ColumnInfo(name = "is_ignored")
    private boolean ignored;

    @ColumnInfo(name = "is_shown_to_user")
    private boolean shownToUser;

    @ColumnInfo(name = "detected_by")
    @TypeConverters(ScanTypeConverter.class)
    private ScanType scanType;

    @ColumnInfo(name = "first_found")
    private long firstFound;
    public boolean isMalware() {
        return malware;
    }

    public void setIgnored(boolean ignored) {
        this.ignored = ignored;
    }

    public void setScanType(ScanType scanType) {
        this.scanType = scanType;
    }

    /**
     * Basic constructor.
     *
     * @param detectionName     The name of the detection
     * @param detectionNameHash The hash value of the detection
     * @param path              The path
     * @param category          The infections category
     * @param malware           The infections malware value is true if it is malware
     * @param ignored           True if the infection is ignored
     * @param shownToUser       True if the infection was already shown to the user
     * @param scanType          The scan type that found the malware
     * @param firstFound        The timestamp of the first scan that found the malware
     */
    Infection(final String detectionName,
              final String detectionNameHash,
              @NonNull final String path,
              final String category,
              final boolean malware,
              final boolean ignored,
              final boolean shownToUser,
              final ScanType scanType,
              final long firstFound) {
        this.detectionName = detectionName;
        this.detectionNameHash = detectionNameHash;
        this.path = path;
        this.category = category;
        this.malware = malware;
        this.ignored = ignored;
        this.shownToUser = shownToUser;
        this.scanType = scanType;
        this.firstFound = firstFound;
    }

    /**
     * Constructor that creates an infection from the given parcel
     *
     * @param source The parcel
     */
    Infection(final Parcel source) {
        // Read order must match writeToParcel exactly: four strings, three booleans as bytes, the
        // scan type as an int, then a long. Change both sides together.
        detectionName = source.readString();
        detectionNameHash = source.readString();
        path = source.readString();
        category = source.readString();
        malware = source.readByte() != 0;
        ignored = source.readByte() != 0;
        shownToUser = source.readByte() != 0;
        scanType = ScanTypeConverter.toScanType(source.readInt());
        firstFound = source.readLong();
    }

    /**
     * Builds an instance of {@link Infection}.
     */
    public static class InfectionBuilder {
        private String detectionName;
        private String detectionNameHash;
        private String path;
        private String category;
        private boolean isMalware;
        private boolean isIgnored;
        private boolean isShownToUser;
        private ScanType scanType;
        private long firstFound;

        /**
         * Basic constructor.
         *
         * @param path The path of the infection.
         */
        public InfectionBuilder(final String path) {
            this.path = path;
        }

        /**
         * Sets the detection name
         *
         * @param detectionName The corresponding detection name
         * @return This instance
         */
        public InfectionBuilder setDetectionName(final String detectionName) {
            this.detectionName = detectionName;
            return this;
        }

        /**
         * Sets the detection name hash
         *
         * @param detectionNameHash The corresponding detection name hash
         * @return This instance
         */
        public InfectionBuilder setDetectionNameHash(final String detectionNameHash) {
            this.detectionNameHash = detectionNameHash;
            return this;
        }

        /**
         * Sets the category of the malware
         *
         * @param category The malwares category
         * @return This instance
         */
        public InfectionBuilder setCategory(final String category) {
            this.category = category;
            return this;
        }

        /**
         * Sets the malware value of the malware
         *
         * @param isMalware True if the detection is a malware
         * @return This instance
         */
        public InfectionBuilder setMalware(final boolean isMalware) {
            this.isMalware = isMalware;
            return this;
        }

        /**
         * Sets the ignored value of the malware
         *
         * @param isIgnored True if the detection is ignored
         * @return This instance
         */
        public InfectionBuilder setIgnored(final boolean isIgnored) {
            this.isIgnored = isIgnored;
            return this;
        }

        /**
         * Sets the is shown to user property of the malware
         *
         * @param isShownToUser True if the scan showed this infection to the user
         * @return This instance
         */
        public InfectionBuilder setIsShownToUser(final boolean isShownToUser) {
            this.isShownToUser = isShownToUser;
            return this;
        }

        /**
         * Sets the scan type that found the infection
         *
         * @param scanType The {@link ScanType}
         * @return This instance
         */
        public InfectionBuilder setScanType(final ScanType scanType) {
            this.scanType = scanType;
            return this;
        }

        /**
         * Sets the timestamp of the first scan that found the malware
         *
         * @param firstFound The timestamp value
         * @return The infection builder with the new field
         */
        public InfectionBuilder setFirstFound(final long firstFound) {
            this.firstFound = firstFound;
            return this;
        }

        /**
         * Returns a new instance of {@link Infection}.
         *
         * @param infectionType Type of {@link Infection}
         * @return The new instance
         */
        public Infection build(final String infectionType) {
            // Defaults are written into the builder's own fields, so repeated builds yield the
            // same values.
            setDefaultValuesForEmptyFields();

            // Any other type string, including an unknown one, builds an AppInfection.
            // infectionType must not be null.
            if (infectionType.equals(FileInfection.TYPE)) {
                return new FileInfection(detectionName, detectionNameHash, path, category, isMalware,
                        isIgnored, isShownToUser, scanType, firstFound);
            }

            return new AppInfection(detectionName, detectionNameHash, path, category, isMalware,
                    isIgnored, isShownToUser, scanType, firstFound);
        }

        /**
         * TextUtils.isEmpty treats null and "" alike. detectionNameHash and scanType get no
         * default and may stay null.
         */
        private void setDefaultValuesForEmptyFields() {
            if (TextUtils.isEmpty(detectionName)) {
                detectionName = INFECTION_DETECTION_NAME_DEFAULT_VALUE;
            }

            if (TextUtils.isEmpty(path)) {
                path = INFECTION_PATH_DEFAULT_VALUE;
            }

            if (TextUtils.isEmpty(category)) {
                category = INFECTION_CATEGORY_DEFAULT_VALUE;
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Write order must match the Parcel constructor. Booleans are written as 1 or 0 bytes.
        dest.writeString(detectionName);
        dest.writeString(detectionNameHash);
        dest.writeString(path);
        dest.writeString(category);
        dest.writeByte((byte) (malware ? 1 : 0));
        dest.writeByte((byte) (ignored ? 1 : 0));
        dest.writeByte((byte) (shownToUser ? 1 : 0));
        // scanType must be set before parcelling, since toInt calls getValue on it.
        dest.writeInt(ScanTypeConverter.toInt(scanType));
        dest.writeLong(firstFound);
    }

    /**
     * Checks the equality of this infection and another object.
     *
     * @param o The object to check
     * @return True if the object is as the same as this
     */
    @Override
    public boolean equals(final Object o) {
        // The concrete classes must match, so an AppInfection never equals a FileInfection with
        // the same path. Ignored, shownToUser, scanType and firstFound take no part. Removals from
        // infection lists rely on this.
        if (o == null) {
            return false;
        }

        if (getClass() != o.getClass()) {
            return false;
        }

        if (!Infection.class.isAssignableFrom(o.getClass())) {
            return false;
        }

        final Infection infection = (Infection) o;

        if (!this.path.equals(infection.path)) {
            return false;
        }

        if (!Objects.equals(this.detectionNameHash, infection.detectionNameHash)) {
            return false;
        }

        if (!Objects.equals(this.detectionName, infection.detectionName)) {
            return false;
        }

        if (!Objects.equals(this.category, infection.category)) {
            return false;
        }

        return this.malware == infection.malware;
    }

    /**
     * Computes the hash code value of this infection.
     *
     * @return Hash code of the infection
     */
    @Override
    public int hashCode() {
        // Only path contributes its string hash. The other strings contribute their lengths, and
        // int arithmetic wraps on overflow. detectionName and category must be non-null here,
        // which the builder ensures.
        int hashValue = 159 + this.path.hashCode();
        // A null hash contributes 0, so a null and an empty detectionNameHash hash alike.
        hashValue = hashValue * 53 + (this.detectionNameHash == null ? 0 : this.detectionNameHash.length());
        hashValue = hashValue * 53 + this.detectionName.length();
        hashValue = hashValue * 53 + this.category.length();
        hashValue = hashValue * 53 + (this.malware ? 1 : 0);
        return hashValue;
    }

    /**
     * Get the detection of this infection.
     *
     * @return The detection as string
     */
    public String getDetection() {
        // Formats as "name (hash)" when a hash is present; otherwise returns the bare detection
        // name, possibly null.
        if (!TextUtils.isEmpty(detectionNameHash)) {
            return detectionName + " (" + detectionNameHash + ")";
        }

        return detectionName;
    }

    /**
     * Get the information about an infection if it should be ignored or not.
     *
     * @return The ignore value of this infection is true if the infection is ignored otherwise false.
     */
    public boolean isIgnored() {
        return ignored;
    }

    /**
     * Deletes the infection from the device.
     *
     * @param context The {@link Context}
     * @return True if delete was successful, otherwise false
     */
    public abstract boolean delete(Context context);

    /**
     * Returns the icon to use for this infection.
     *
     * @param context The {@link Context} to get associate drawable to.
     * @return Drawable for this {@link Infection}
     */
    public abstract Drawable getIcon(Context context);

    /**
     * Return the detection name
     *
     * @return Name of the detection
     */
    public String getDetectionName() {
        return detectionName;
    }

    /**
     * Returns the path
     *
     * @return Path of the detection
     */
    @NonNull
    public String getPath() {
        return path;
    }

    /**
     * Returns the scan type that found the infection
     *
     * @return The {@link ScanType}
     */
    public ScanType getScanType() {
        return scanType;
    }

    /**
     * Returns the category of the malware.
     *
     * @return Category of the malware
     */
    public String getCategory() {
        return category;
    }

    /**
     * Returns the name shown to the user.
     *
     * @return Name to show
     */
    public abstract String getName(Context context);

    /**
     * Checks if the infection still exists on the device.
     *
     * @param context The {@link Context}
     * @return True if still exists
     */
    public abstract boolean exists(Context context);

    /**
     * Returns the detection name hash
     *
     * @return Name of the detection name hash
     */
    public String getDetectionNameHash() {
        return detectionNameHash;
    }

    /**
     * Returns the value if the infections was already shown to the user
     *
     * @return true, when the infection was already shown to the user
     */
    public boolean isShownToUser() {
        return shownToUser;
    }

    /**
     * Sets the value if the infections was already shown to the user
     */
    public void setShownToUser(boolean shownToUser) {
        this.shownToUser = shownToUser;
    }

    /**
     * Returns the timestamp of the first scan that found the malware
     *
     * @return The timestamp
     */
    public long getFirstFound() {
        return firstFound;
    }

    /**
     * Sets the timestamp of the first scan that found the malware
     */
    public void setFirstFound(long firstFound) {
        this.firstFound = firstFound;
    }
}
