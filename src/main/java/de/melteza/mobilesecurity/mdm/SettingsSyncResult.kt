/*
 * Reports which of three profile setting groups changed during one saveProfileSettings call;
 * toString lists each flag by name.
 */
package de.melteza.mobilesecurity.mdm

data class SettingsSyncResult(
    val periodicScanSettingsChanged: Boolean = false,
    val signatureSettingsChanged: Boolean = false,
    val syncSettingsChanged: Boolean = false
) {
    override fun toString(): String {
        return ("SettingsSyncResult(periodicScanSettingsChanged=" + this.periodicScanSettingsChanged + ", signatureSettingsChanged=" + this.signatureSettingsChanged + ", syncSettingsChanged=" + this.syncSettingsChanged) + ")"
    }
}
