/*
 * Marks whether a report came from a periodic scan or an on-install scan.
 */
package de.melteza.mobilesecurity.business.mdm.scanreports

enum class ReportScanType {
    PERIODIC,
    ON_INSTALL,
}
