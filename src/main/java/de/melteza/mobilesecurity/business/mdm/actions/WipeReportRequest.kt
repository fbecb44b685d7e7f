/*
 * Wipe outcome report body with just the push id and success flag.
 */
package de.melteza.mobilesecurity.business.mdm.actions

import java.util.UUID

class WipeReportRequest(pushId: UUID, success: Boolean) : PushActionReportRequest(pushId, success)
