/*
 * Wraps one change with its version label and orders rows by versionCode descending, with a
 * version's first change ahead of its siblings.
 */
package de.melteza.mobilesecurity.changelog.view

import de.melteza.mobilesecurity.changelog.ChangePojo

data class ChangelogItemElement(
    val pojo: ChangePojo,
    val firstItemOfVersion: Boolean,
    val version: String,
    private val versionCode: Int
) : Comparable<ChangelogItemElement> {
    /**
     * Negating the comparison puts higher codes first: 5 against 3 yields -1.
     */
    override fun compareTo(other: ChangelogItemElement): Int {
        return if (this.versionCode == other.versionCode) {
            when {
                firstItemOfVersion -> -1
                other.firstItemOfVersion -> 1
                else -> 0
            }
        } else {
            -1 * versionCode.compareTo(other.versionCode)
        }
    }
}
