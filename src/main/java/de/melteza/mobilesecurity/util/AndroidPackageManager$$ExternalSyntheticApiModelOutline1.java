/*
 * Declares an empty final class in the util package with no fields or methods.
 */
package de.melteza.mobilesecurity.util;

public final class AndroidPackageManager$$ExternalSyntheticApiModelOutline1 {
}
