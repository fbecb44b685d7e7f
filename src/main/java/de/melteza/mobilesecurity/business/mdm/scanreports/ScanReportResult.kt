/*
 * Carries whether a scan report succeeded, defaulting to false.
 */
package de.melteza.mobilesecurity.business.mdm.scanreports

/**
 * Without an argument the result counts as a failure.
 */
data class ScanReportResult(val scanReportSuccess: Boolean=false)
