/*
 * Holds whether an MDM sync succeeded, together with its settings-sync outcome.
 */
package de.melteza.mobilesecurity.mdm

data class MdmSyncResult (val syncSuccess: Boolean, val settingsSyncResult: SettingsSyncResult)
