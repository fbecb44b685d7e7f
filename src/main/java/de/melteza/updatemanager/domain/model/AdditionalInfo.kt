/*
 * Renders a trial id and a version's generation as a G=…;C=… string.
 */
package de.melteza.updatemanager.domain.model

internal class AdditionalInfo(
    private val trialId: String,
    private val versionId: String
) {

    /**
     * Splits on dots, drops trailing empty segments and parses the first one: "3.1.0" gives 3, an
     * empty id gives 0, and a non-numeric first segment makes toInt throw.
     */
    private fun getVersionGeneration(versionId: String): Int {
        val versionSegments = (versionId.split("\\.".toRegex())).toList()
        return (versionSegments
            .subList(
                0,
                versionSegments.indexOfLast {
                    it.isNotEmpty()
                } + 1
            )
            .getOrNull(0)
            ?: 0).toString()
            .toInt()
    }


    override fun toString(): String {
        return "G=${getVersionGeneration(this.versionId)};C=${this.trialId}"
    }

}
