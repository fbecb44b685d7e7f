/*
 * Maps ScanType to and from the int Room stores, via getValue and getEnum; Infection's parceling
 * uses the same two methods.
 */
package de.melteza.mobilesecurity.scan.results.infection;

import androidx.room.TypeConverter;

import de.melteza.scan.ScanType;

/**
 * A type converter for room persistence library
 */
public class ScanTypeConverter {

    @TypeConverter
    public static int toInt(final ScanType scanType) {
        return scanType.getValue();
    }

    @TypeConverter
    public static ScanType toScanType(final int scanType) {
        return ScanType.getEnum(scanType);
    }
}
