/*
 * Alarm outcome report body carrying only the push id and success flag.
 */
package de.melteza.mobilesecurity.business.mdm.actions

import java.util.UUID

class AlarmReportRequest(uuid: UUID, success: Boolean) : PushActionReportRequest(uuid, success)
