/*
 * Common base giving every push action report a push id and success flag.
 */
package de.melteza.mobilesecurity.business.mdm.actions

import java.util.UUID

abstract class PushActionReportRequest(val pushId: UUID, val success: Boolean) {

}
