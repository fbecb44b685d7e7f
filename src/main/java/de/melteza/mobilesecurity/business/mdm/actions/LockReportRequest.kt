/*
 * Lock outcome report body with just the push id and success flag.
 */
package de.melteza.mobilesecurity.business.mdm.actions

import java.util.UUID

class LockReportRequest(pushId: UUID, success: Boolean) : PushActionReportRequest(pushId, success)
