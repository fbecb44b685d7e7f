/*
 * Holds one changelog release, with its version name, version code and list of changes, and writes
 * it to and reads it from a Parcel by hand.
 */
package de.melteza.mobilesecurity.changelog

import android.os.Parcel
import android.os.Parcelable

data class ChangelogPojo(val version: String, val versionCode: Int, val changes: List<ChangePojo>) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match createFromParcel: version, code, change count, then each
     * change. The count tells the reader how many parcelables follow.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(version)
        dest.writeInt(versionCode)
        dest.writeInt(changes.size)
        for (c in changes) {
            dest.writeParcelable(c, flags)
        }
    }

    class Creator : Parcelable.Creator<ChangelogPojo> {
        override fun createFromParcel(`in`: Parcel): ChangelogPojo {
            val version = `in`.readString()
            val versionCode = `in`.readInt()
            val changesSize = `in`.readInt()
            val changes = ArrayList<ChangePojo>(changesSize)
            for (i in 0 until changesSize) {
                changes.add(`in`.readParcelable(ChangelogPojo::class.java.classLoader))
            }
            // A null version read from the parcel makes this throw.
            return ChangelogPojo(version!!, versionCode, changes)
        }

        override fun newArray(size: Int): Array<ChangelogPojo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ChangelogPojo> = Creator()
    }
}
