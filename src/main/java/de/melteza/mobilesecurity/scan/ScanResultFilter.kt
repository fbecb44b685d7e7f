/*
 * Returns the given infection list itself, without removing anything.
 */
package de.melteza.mobilesecurity.scan

import de.melteza.mobilesecurity.scan.results.infection.Infection

class ScanResultFilter {
    fun filterInfections(infections: List<Infection>): List<Infection> {
        return infections // nothing to do here
    }
}
